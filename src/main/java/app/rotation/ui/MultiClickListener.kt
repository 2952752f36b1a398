package app.rotation.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.rotation.dialog.OrientationDialogFragment
import com.belbefen.rotationcontrol.view.DetailedSettingsFragment
import com.belbefen.rotationcontrol.view.view.SwitchMenuView
import kotlinx.coroutines.launch

/**
 * Click handler chosen by index: 0 toggles system-rotate warnings, 1 opens the orientation dialog,
 * anything else runs target as a no-argument lambda.
 */
class MultiClickListener constructor(
    val target: Any,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                (target as DetailedSettingsFragment).getViewModel().let {
                    // Inverts the switch state on the main thread before launching, so the write
                    // uses the value seen at click time.
                    val select = !(view as SwitchMenuView).isChecked()
                    it.viewModelScope.launch {
                        UpdateWarnSystemRotateCoroutine(it, select)
                    }
                }
            }
            1 -> {
                val fragmentManager: FragmentManager = (target as DetailedSettingsFragment).childFragmentManager
                // The tag lookup must use the same tag as show() below, or duplicates are not
                // detected.
                val orientationSelectDialog: Fragment? =
                    fragmentManager.findFragmentByTag("OrientationSelectDialog")
                // Show the dialog only once and only while the state can still change
                if (fragmentManager.isStateSaved || orientationSelectDialog != null) {
                } else {
                    OrientationDialogFragment().apply {
                        arguments = bundleOf("KEY_REQUEST_KEY" to "DetailedSettingsFragment.REQUEST_KEY_ORIENTATION")
                        show(fragmentManager, "OrientationSelectDialog")
                    }
                }
            }

            else -> {
                // Unchecked cast; a non-function target fails only when invoked, not at construction.
                (target as () -> Unit).invoke()
            }
        }
    }
}
