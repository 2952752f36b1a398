/*
 * Offers a single-choice dialog among three AppCompatDelegate night modes. The current selection
 * starts from the "KEY_MODE" argument. Row taps update a shared ModeHolder, and OK hands that
 * holder with the request key to ThemeConfirmClickListener.
 */
package app.rotation.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import app.design.ThemeDescriptions
import state.ModeHolder
import com.belbefen.rotationcontrol.R

class AppThemeDialog : DialogFragment() {
    /**
     * The order of this list fixes each row's position and the index used to find the checked row.
     */
    val modes: List<Int> = listOf(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val requestKey = args.getString("KEY_REQUEST_KEY", "")
        val mode = ModeHolder()
        // A missing "KEY_MODE" reads as 0, which matches none of the three modes.
        mode.value = args.getInt("KEY_MODE")

        return AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.menu_title_app_theme)
            val items = modes.map { resources.getText(ThemeDescriptions.getDescriptionRes(it)) }.toTypedArray()
            // MODE_NIGHT_YES maps to index 2. Any mode not in the list gives -1, so no row starts
            // checked.
            val checkedIndex = modes.indexOf(mode.value)
            setSingleChoiceItems(items, checkedIndex, ThemeItemClickListener(mode, this@AppThemeDialog))
            setPositiveButton(R.string.ok, ThemeConfirmClickListener(this@AppThemeDialog, requestKey, mode))
            setNegativeButton(android.R.string.cancel, null)
        }.create()
    }

    companion object {
        const val NONE = 0
    }
}
