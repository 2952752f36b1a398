package app.ads2

import android.app.AppOpsManager
import android.content.Context
import android.os.Process

class OverlayPermissionHelper {
    companion object {
        val instance = OverlayPermissionHelper()
    }

    /** Whether the user allowed this app to read usage stats (the usage access setting). */
    fun hasUsageStatsAccess(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return appOps.unsafeCheckOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName
        ) == AppOpsManager.MODE_ALLOWED
    }
}
