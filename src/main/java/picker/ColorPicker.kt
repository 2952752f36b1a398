package picker

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.belbefen.rotationcontrol.R

/** Opens the colour dialog for a colour slot; the choice comes back under the request key. */
object ColorPickerLauncher {
    @JvmStatic
    fun open(fragment: Fragment, requestKey: String, color: Int) {
        val manager = fragment.childFragmentManager
        if (manager.isStateSaved || manager.findFragmentByTag(requestKey) != null) return
        ColorPickerDialog().apply {
            arguments = bundleOf(ColorPickerDialog.KEY_REQUEST_KEY to requestKey, ColorPickerDialog.KEY_COLOR to color)
        }.show(manager, requestKey)
    }
}

/** Delivers a chosen colour for one request key to [listener]. */
object ColorPickerResult {
    fun listen(fragment: Fragment, requestKey: String, listener: (Int) -> Unit) {
        fragment.childFragmentManager.setFragmentResultListener(requestKey, fragment) { _, result ->
            listener(result.getInt(ColorPickerDialog.KEY_COLOR))
        }
    }
}

/** Asks for an #AARRGGBB (or #RRGGBB) colour; an unreadable entry keeps the old colour. */
class ColorPickerDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val input = EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_TEXT
            setText(String.format("#%08X", args.getInt(KEY_COLOR)))
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_title_color)
            .setView(input)
            .setPositiveButton(R.string.ok) { _, _ ->
                val color = runCatching { Color.parseColor(input.text.toString().trim()) }.getOrNull()
                if (color != null) {
                    parentFragmentManager.setFragmentResult(args.getString(KEY_REQUEST_KEY)!!, bundleOf(KEY_COLOR to color))
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val KEY_REQUEST_KEY = "KEY_REQUEST_KEY"
        const val KEY_COLOR = "RESULT_COLOR"
    }
}
