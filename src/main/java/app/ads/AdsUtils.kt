/*
 * Starts the Mobile Ads SDK, giving WebView a per-process data directory outside the main process,
 * and swaps test device ids into the shared ads settings client under its lock.
 */
package app.ads

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import android.webkit.WebView
import com.google.android.gms.ads.MobileAds
import app.logging.AdLogger
import java.util.Objects
import com.google.android.gms.ads.RequestConfiguration
import ads.client.MobileAdsSettings

fun Context.initMobileAds(vararg deviceIds: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val processName: String? = getProcessName()
        // In a secondary process, for example one named <package>:sync, the process name becomes
        // the WebView suffix, which is set before the SDK initializes.
        if (packageName != processName && processName != null) {
            // Running in a secondary process, so give WebView its own data directory suffix.
            WebView.setDataDirectorySuffix(processName)
            MobileAds.initialize(
                this,
                InitListener(this, deviceIds),
            )
        } else {
            MobileAds.initialize(
                this,
                InitListener(this, deviceIds),
            )
        }
    } else {
        MobileAds.initialize(
            this,
            InitListener(this, deviceIds),
        )
    }
}

private fun Context.getProcessName(): String? {
    // Returns null when there is no application context or when no running process entry matches
    // this pid.
    applicationContext?.let {
        val activityManager = it.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val process = activityManager.runningAppProcesses.firstOrNull {
            it.pid == Process.myPid()
        }
        return process?.processName
    }
    return null
}

fun ArrayList<*>.clearAndRemoveAll() {
    clear()
    val set = toSet()
    (this as MutableCollection<Any?>).removeAll(set)
}

fun setTestDeviceIds(vararg deviceIds: String) {
    if (AdLogger.loggingEnabled)
        Log.d(
            "mTAG",
            "setDeviceIds: MobileAds Initialization Complete"
        )
    val list = ArrayList<String>()
    // The placeholder id always comes first, followed by the caller's ids in their given order.
    list.add("YOUR_TEST_DEVICE_ID")
    list.addAll(deviceIds)
    val deviceIdCopy = ArrayList<String>()
    deviceIdCopy.clear()
    deviceIdCopy.addAll(list)
    val requestConfiguration = RequestConfiguration(deviceIdCopy)
    val client = MobileAdsSettings.getInstance()
    // The swap happens under the client's lock; if the client already has a service, a null
    // previous configuration makes requireNonNull throw NullPointerException.
    synchronized(client.lock) {
        val previous = client.requestConfiguration
        client.requestConfiguration = requestConfiguration
        if (client.service != null) {
            Objects.requireNonNull(previous)
        }
    }
}
