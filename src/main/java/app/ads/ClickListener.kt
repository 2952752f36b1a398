/*
 * Dispatches clicks by an integer kind: 0 invokes the target as a function, 1 works through a
 * settings fragment's view model, and any other value opens notification settings from the main
 * fragment. A target that does not match its kind makes the cast throw ClassCastException.
 */
package app.ads

import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import app.rotation.ui.UpdateNotifySecretCoroutine
import com.belbefen.rotationcontrol.view.DetailedSettingsFragment
import com.belbefen.rotationcontrol.view.MainFragment
import com.belbefen.rotationcontrol.view.view.SwitchMenuView
import kotlinx.coroutines.launch

class ClickListener(
    private val target: Any, private val kind: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as () -> Unit).invoke()
            }

            else -> {
                when (kind) {
                    1 -> {
                        target as DetailedSettingsFragment
                        val viewModel = target.getViewModel()
                        // The new value is the switch's current state inverted, so a checked
                        // switch yields false.
                        val result = (view as SwitchMenuView).isChecked().not()
                        viewModel.viewModelScope.launch {
                            UpdateNotifySecretCoroutine(viewModel, result)
                        }
                    }

                    else -> {
                        target as MainFragment
                        val defaultSettings = target.notificationSettingsLauncher
                        // Below API 26 the click does nothing; otherwise ads are disabled before
                        // the settings screen launches.
                        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
                            AdsConfig.adsEnabled = false
                            defaultSettings.launch(target.notificationSettingsIntent())
                        }
                    }
                }
            }
        }
    }
}
