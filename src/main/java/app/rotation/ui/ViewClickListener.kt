package app.rotation.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.orientation.Orientation
import app.rotation.dialog.OrientationDialogFragment
import com.belbefen.rotationcontrol.view.DetailedSettingsFragment
import com.belbefen.rotationcontrol.view.view.SwitchMenuView
import kotlinx.coroutines.launch

/**
 * Click handler chosen by index: 0 expects a DetailedSettingsFragment, any other index an
 * OrientationDialogFragment.Callback; the wrong type throws ClassCastException.
 */
class ViewClickListener(
    val o: Any,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                var _o = o as DetailedSettingsFragment
                _o.getViewModel().let {
                    // The new value is the inverse of the switch's current checked state, read
                    // before the coroutine starts.
                    val select = !(view as SwitchMenuView).isChecked()
                    it.viewModelScope.launch {
                        UpdateUseBlankIconCoroutine(it, select)
                    }
                }
            }
            else -> {
                var _o = o as OrientationDialogFragment.Callback
                // Any index other than 0 reports INVALID to the callback.
                _o.call.invoke(Orientation.INVALID)
            }

        }

    }
}
