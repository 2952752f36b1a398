/*
 * Handles clicks in one of two modes picked by index: 0 inverts a SwitchMenuView's checked state
 * and saves it as the use-blank-icon flag in a coroutine, while any other value reports
 * Orientation.INVALID to an orientation dialog callback.
 */
package app.rotation.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.orientation.Orientation
import app.rotation.dialog.OrientationDialogFragment
import com.belbefen.rotationcontrol.view.DetailedSettingsFragment
import com.belbefen.rotationcontrol.view.view.SwitchMenuView
import kotlinx.coroutines.launch

class ViewClickListener(
    val target: Any,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                (target as DetailedSettingsFragment).getViewModel().let {
                    // The saved value is the inverse of the state read at click time; if the view
                    // is null or not a SwitchMenuView, this cast throws.
                    val select = !(view as SwitchMenuView).isChecked()
                    it.viewModelScope.launch {
                        UpdateUseBlankIconCoroutine(it, select)
                    }
                }
            }
            else -> {
                (target as OrientationDialogFragment.Callback).call.invoke(Orientation.INVALID)
            }

        }

    }
}
