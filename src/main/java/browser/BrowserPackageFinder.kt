/*
 * Supplies a remote config value from the analytics supplier, turns an RPC response into a Bundle
 * or an IOException, and finds the packages that can open web links. The link lookup queries the
 * PackageManager once and keeps the result in cachedBrowserPackages, which later calls return
 * unchanged.
 */
package browser

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import app.analytics.FlagContext
import app.analytics.Provider
import app.flags.Analytics
import app.flags.AnalyticsType
import app.tasks.Response
import app.tasks.ResponseHandler
import java.io.IOException

class BrowserPackageFinder : Provider, ResponseHandler {

    override fun getRemoteConfig(): Any {
        @Suppress("UNUSED_VARIABLE")
        val flagContext = FlagContext.current
        return (Analytics.instance.supplier.get() as AnalyticsType).fetch()
    }

    @Throws(IOException::class)
    override fun handleResponse(response: Response): Any {
        if (response.isSuccessful()) {
            // A successful response must carry a Bundle; any other result type fails the cast.
            return response.getResult() as Bundle
        }
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            val error = response.getError()
            val msg = "Error making request: $error"
            Log.d("Rpc", msg)
        }
        // Failure always ends in an IOException with a fixed message and the response's error as
        // cause; the debug log above runs only when the Rpc tag allows debug output.
        throw IOException(
            "SERVICE_NOT_AVAILABLE",
            response.getError()
        )
    }

    companion object {
        var packageName: String? = null
        var cachedBrowserPackages: Set<String>? = null
        val instance = BrowserPackageFinder()
        val secondInstance = BrowserPackageFinder()

        /** Packages of all activities that can open a web link; cached after the first query. */
        fun getBrowserPackages(context: Context): Set<String> {
            val cached = cachedBrowserPackages
            if (cached != null) {
                return cached
            }
            // From API 23 MATCH_ALL asks the platform to skip any filtering it would apply to the
            // matches.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PackageManager.MATCH_ALL else 0
            val packageManager = context.packageManager
            val intent = Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com/"))
            intent.addCategory("android.intent.category.BROWSABLE")
            val resolveInfos = packageManager.queryIntentActivities(intent, flags)
            val packages = ArrayList<String>()
            for (info in resolveInfos) {
                // Entries without activityInfo are skipped, and toSet below merges a package with
                // several browsable activities into one entry.
                val activityPackage = info.activityInfo?.packageName
                if (activityPackage != null) {
                    packages.add(activityPackage)
                }
            }
            val result = packages.toSet()
            // Nothing here refreshes the cache, so later calls do not see browsers installed after
            // the first query.
            cachedBrowserPackages = result
            return result
        }
    }
}
