package app.rotation.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.design.IconShape
import helper.SettingsLauncher
import state.ModeHolder

/** Remembers the night mode picked in the list. */
class ThemeItemClickListener(private val mode: ModeHolder, private val dialog: AppThemeDialog) :
    DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface, which: Int) {
        // which is the list position; it indexes dialog.modes, so both must be in the same order.
        mode.value = dialog.modes[which]
    }
}

/** Sends the picked night mode under [requestKey] as "RESULT_MODE". */
class ThemeConfirmClickListener(
    private val dialog: AppThemeDialog,
    private val requestKey: String,
    private val mode: ModeHolder,
) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface, which: Int) {
        // Sends whatever mode holds; if no item was tapped, that is its earlier value.
        dialog.parentFragmentManager.setFragmentResult(requestKey, bundleOf("RESULT_MODE" to mode.value))
    }
}

/** Sends the picked shape to the detailed settings screen. */
class IconShapeClickListener(private val dialog: IconShapeDialog) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface, which: Int) {
        // which indexes IconShape.values(), so the list must show shapes in enum order.
        dialog.parentFragmentManager.setFragmentResult(
            "DetailedSettingsFragment.REQUEST_KEY_SHAPE",
            bundleOf("RESULT_SHAPE" to IconShape.values()[which]),
        )
    }
}

/** Kind 0: the app's info screen (from a dialog); kind 1: the usage-access settings (from an activity). */
class SettingsClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface, which: Int) {
        when (kind) {
            // kind must match the target's type, or the cast throws.
            0 -> SettingsLauncher.open((target as DialogFragment).requireActivity(), Settings.ACTION_APPLICATION_DETAILS_SETTINGS, true)
            else -> SettingsLauncher.open(target as FragmentActivity, Settings.ACTION_USAGE_ACCESS_SETTINGS, false)
        }
    }
}

/** Cancel buttons that only close their dialog. */
object CancelButtonListener {
    /**
     * A null listener: the button only dismisses its dialog.
     */
    val notificationPermission: DialogInterface.OnClickListener? = null
    val usageAccess: DialogInterface.OnClickListener? = null
}

/** Opens the system screen that grants drawing over other apps. */
class OverlaySettingsClickListener(private val activity: FragmentActivity) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface, which: Int) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.fromParts("package", activity.packageName, null))
        // If no activity handles the screen, the failure is swallowed and nothing opens.
        runCatching { activity.startActivity(intent) }
    }
}

/** Without the overlay permission the app cannot work: cancelling closes it, as a back press does. */
object OverlayCancelButtonListener {
    /**
     * With no owner activity set, nothing is finished.
     */
    val instance = DialogInterface.OnClickListener { d, _ -> (d as Dialog).ownerActivity?.finish() }
}

/** Confirms the layout reset to the screen that asked. */
class ResetLayoutClickListener(private val dialog: ResetLayoutDialog) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface, which: Int) {
        // The dialog must be given KEY_REQUEST_KEY in its arguments, or !! throws.
        dialog.parentFragmentManager.setFragmentResult(dialog.requireArguments().getString("KEY_REQUEST_KEY")!!, bundleOf())
    }
}

/** Confirms the colour reset to the screen that asked. */
class ResetThemeClickListener(private val dialog: ResetThemeDialog) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface, which: Int) {
        // The dialog must be given KEY_REQUEST_KEY in its arguments, or !! throws.
        dialog.parentFragmentManager.setFragmentResult(dialog.requireArguments().getString("KEY_REQUEST_KEY")!!, bundleOf())
    }
}
