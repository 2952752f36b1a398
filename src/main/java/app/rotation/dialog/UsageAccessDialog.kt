/*
 * Explains the usage access requirement. OK goes to SettingsClickListener with the host activity
 * and 1, Cancel uses a shared listener, and cancelling navigates the parent fragment up.
 */
package app.rotation.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.belbefen.rotationcontrol.R

class UsageAccessDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The activity, not the fragment, is what SettingsClickListener receives here.
        val context = requireActivity()

        return AlertDialog.Builder(context).apply {
            setTitle(R.string.dialog_title_usage_access)
            setMessage(R.string.dialog_message_usage_access)
            setPositiveButton(R.string.ok, SettingsClickListener(context, 1))
            setNegativeButton(android.R.string.cancel, CancelButtonListener.usageAccess)
        }.create()
    }

    override fun onCancel(dialog: DialogInterface) {
        // With no parent fragment, a cancel does nothing beyond closing the dialog. Button clicks
        // never reach this method.
        parentFragment?.run {
            findNavController().navigateUp()
        }
    }

    companion object {
        const val NONE = 0
    }
}
