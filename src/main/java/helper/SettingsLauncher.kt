/*
 * Starts a settings screen for an action string and shows a short toast instead of letting
 * ActivityNotFoundException escape.
 */
package helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.belbefen.rotationcontrol.R

/** Opens a system settings screen, for this app's package when [forPackage]. */
object SettingsLauncher {
    fun open(activity: Activity, action: String, forPackage: Boolean) {
        val intent = Intent(action)
        if (forPackage) {
            // The URI has the package scheme and this app's package name, so per-app settings
            // screens open on this app.
            intent.data = Uri.fromParts("package", activity.packageName, null)
        }
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.toast_could_not_open_setting, Toast.LENGTH_SHORT).show()
        }
    }
}
