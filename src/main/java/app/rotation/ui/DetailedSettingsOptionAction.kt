/*
 * Launches a coroutine in the fragment's view model scope that passes the requested integer to
 * updateBackgroundSelected on that view model.
 */
package app.rotation.ui

import androidx.lifecycle.viewModelScope
import com.belbefen.rotationcontrol.view.DetailedSettingsFragment
import kotlinx.coroutines.launch

class DetailedSettingsOptionAction(val fragment: DetailedSettingsFragment) : (Int) -> Unit {
    override fun invoke(requestValue: Int) {
        val viewModel = fragment.getViewModel()
        viewModel.viewModelScope.launch {
            viewModel.updateBackgroundSelected(requestValue)
        }
    }
}
