/*
 * Checks the overlay setting and the usage-stats app op to tell whether the app may draw over
 * other apps and read usage stats.
 */
package app.rotation.permission

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.provider.Settings

/** The two special permissions the app needs: drawing over other apps, and usage access. */
object OverlayPermissionHelper {
    /**
     * Below Android M the overlay permission comes with install, so only M and later ask the
     * setting.
     */
    fun hasPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    fun hasUsageStatsAccess(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        @Suppress("DEPRECATION")
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        // Only MODE_ALLOWED counts as access.
        return mode == AppOpsManager.MODE_ALLOWED
    }
}
