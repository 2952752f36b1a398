/*
 * Asks the user to confirm a layout reset. OK hands this fragment to ResetLayoutClickListener, and
 * Cancel only closes the dialog.
 */
package app.rotation.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.belbefen.rotationcontrol.R

class ResetLayoutDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.dialog_title_reset_layout)
            setMessage(R.string.dialog_message_reset_layout)
            setPositiveButton(R.string.ok, ResetLayoutClickListener(this@ResetLayoutDialog))
            setNegativeButton(android.R.string.cancel, null)
        }.create()

    companion object {
        const val NONE = 0
    }
}
