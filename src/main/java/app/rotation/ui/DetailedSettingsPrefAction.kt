/*
 * Acts as an integer callback that launches a coroutine in the view model scope and passes the
 * value to updateBase there.
 */
package app.rotation.ui

import androidx.lifecycle.viewModelScope
import com.belbefen.rotationcontrol.view.DetailedSettingsFragment
import kotlinx.coroutines.launch

class DetailedSettingsPrefAction(val fragment: DetailedSettingsFragment) : (Int) -> Unit {
    override fun invoke(requestValue: Int) {
        val viewModel = fragment.getViewModel()
        viewModel.viewModelScope.launch {
            viewModel.updateBase(requestValue)
        }
    }
}
