// Stands in for net.mm2d.color.chooser.ColorChooserDialog (mm2d color-chooser, not served): an #AARRGGBB entry with a preview swatch.
package net.mm2d.color.chooser

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

object ColorChooserDialog {
    private const val KEY_REQUEST_KEY = "KEY_REQUEST_KEY"
    private const val KEY_COLOR = "KEY_COLOR"

    fun registerListener(fragment: Fragment, requestKey: String, onSelect: (Int) -> Unit) {
        fragment.childFragmentManager.setFragmentResultListener(requestKey, fragment) { _, result ->
            onSelect(result.getInt(KEY_COLOR))
        }
    }

    fun show(fragment: Fragment, requestKey: String, initialColor: Int) {
        val manager = fragment.childFragmentManager
        if (manager.isStateSaved || manager.findFragmentByTag(requestKey) != null) return
        ChooserDialog().apply {
            arguments = bundleOf(KEY_REQUEST_KEY to requestKey, KEY_COLOR to initialColor)
        }.show(manager, requestKey)
    }

    /**
     * The library's dialog chooses colours through palette, HSV and RGB slider tabs; this stub
     * offers only the hex text field and swatch.
     */
    class ChooserDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val args = requireArguments()
            val preview = View(requireContext()).apply { minimumHeight = 96 }
            val input = EditText(requireContext()).apply {
                doAfterTextChanged { text -> parse(text.toString())?.let(preview::setBackgroundColor) }
                setText(String.format("#%08X", args.getInt(KEY_COLOR)))
            }
            val layout = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                addView(preview)
                addView(input)
            }
            return AlertDialog.Builder(requireContext())
                .setView(layout)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    parse(input.text.toString())?.let {
                        parentFragmentManager.setFragmentResult(args.getString(KEY_REQUEST_KEY)!!, bundleOf(KEY_COLOR to it))
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
        }

        private fun parse(text: String): Int? = runCatching { Color.parseColor(text.trim()) }.getOrNull()
    }
}
