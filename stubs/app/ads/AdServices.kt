// Plain stand-in for the Google Mobile Ads service registry (its launcher and activity starter).
package app.ads

import app.ads.overlay.Launcher
import app.ads.util.ActivityStarter

class AdServices {
    val launcher = Launcher
    val activityStarter = ActivityStarter

    companion object {
        @JvmField
        val instance = AdServices()
    }
}
