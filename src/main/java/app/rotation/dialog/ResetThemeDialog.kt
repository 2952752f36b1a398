/*
 * Asks the user to confirm a theme reset. OK passes this fragment to ResetThemeClickListener, and
 * Cancel simply closes the dialog.
 */
package app.rotation.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.belbefen.rotationcontrol.R

class ResetThemeDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.dialog_title_reset_theme)
            setMessage(R.string.dialog_message_reset_theme)
            setPositiveButton(R.string.ok, ResetThemeClickListener(this@ResetThemeDialog))
            setNegativeButton(android.R.string.cancel, null)
        }.create()

    companion object {
        const val NONE = 0
    }
}
