/*
 * Acts as an integer callback that launches a coroutine in the view model scope and hands the view
 * model and value to UpdateForegroundSelectedCoroutine.
 */
package app.rotation.ui

import androidx.lifecycle.viewModelScope
import com.belbefen.rotationcontrol.view.DetailedSettingsFragment
import kotlinx.coroutines.launch

class DetailedSettingsToggleAction(val fragment: DetailedSettingsFragment) : (Int) -> Unit {
    override fun invoke(requestValue: Int) {
        val viewModel = fragment.getViewModel()
        viewModel.viewModelScope.launch {
            UpdateForegroundSelectedCoroutine(viewModel, requestValue)
        }
    }
}
