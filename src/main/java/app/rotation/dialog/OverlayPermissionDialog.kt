/*
 * Asks for the overlay permission. OK opens settings through OverlaySettingsClickListener, Cancel
 * uses a shared listener, and dismissing by back or an outside tap closes the host activity.
 */
package app.rotation.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.belbefen.rotationcontrol.R

class OverlayPermissionDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()
        // The message is picked from the API level and the low-RAM feature. On a device below API
        // 29 the second check is never made, so the default message is always used.
        val message = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.packageManager.hasSystemFeature(PackageManager.FEATURE_RAM_LOW)) {
            R.string.dialog_message_overlay_permission_go
        } else {
            R.string.dialog_message_overlay_permission
        }

        return AlertDialog.Builder(context).apply {
            setTitle(R.string.dialog_title_overlay_permission)
            setMessage(message)
            setPositiveButton(R.string.dialog_button_open_settings, OverlaySettingsClickListener(context))
            setNegativeButton(android.R.string.cancel, OverlayCancelButtonListener.instance)
        }.create()
    }

    /**
     * Only back presses and outside taps arrive here. Button clicks dismiss the dialog without
     * cancelling it, so this path is separate from the negative button.
     */
    override fun onCancel(dialog: DialogInterface) {
        activity?.finish()
    }

    companion object {
        const val NONE = 0
    }
}
