/*
 * Explains why notification permission is needed. The positive button goes to
 * SettingsClickListener with this fragment and 0, and the negative button uses the shared
 * notificationPermission cancel listener.
 */
package app.rotation.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.belbefen.rotationcontrol.R

class NotificationPermissionDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.dialog_notification_permission_title)
            setMessage(R.string.dialog_notification_permission_message)
            setPositiveButton(R.string.app_info, SettingsClickListener(this@NotificationPermissionDialog, 0))
            setNegativeButton(android.R.string.cancel, CancelButtonListener.notificationPermission)
        }.create()

    companion object
}
