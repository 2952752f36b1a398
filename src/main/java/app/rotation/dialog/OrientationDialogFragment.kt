package app.rotation.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.orientation.Orientation
import app.orientation.OrientationInfo
import app.rotation.ui.ViewClickListener
import com.belbefen.rotationcontrol.R

/**
 * Picks an orientation, or none (INVALID); the choice goes back under KEY_REQUEST_KEY as
 * "RESULT_ORIENTATION", with the KEY_POSITION and KEY_PACKAGE it was opened with.
 */
class OrientationDialogFragment : DialogFragment() {
    class Callback(val call: (Orientation) -> Unit)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val labels = OrientationInfo.items.map { getText(it.label) }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setItems(labels) { _, which -> deliver(OrientationInfo.items[which].orientation) }
            .setNeutralButton(R.string.none, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    override fun onStart() {
        super.onStart()
        // A View listener keeps the dialog's "none" button from closing before the result is sent.
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL)
            .setOnClickListener(ViewClickListener(Callback { deliver(it); dismiss() }, 1))
    }

    private fun deliver(orientation: Orientation) {
        val args = requireArguments()
        parentFragmentManager.setFragmentResult(
            args.getString("KEY_REQUEST_KEY")!!,
            bundleOf(
                "RESULT_ORIENTATION" to orientation,
                "KEY_POSITION" to args.getInt("KEY_POSITION", -1),
                "KEY_PACKAGE" to args.getString("KEY_PACKAGE"),
            ),
        )
    }
}
