/*
 * Acts as a no-argument callback that launches a coroutine in the view model scope and runs
 * resetTheme there.
 */
package app.rotation.ui

import androidx.lifecycle.viewModelScope
import com.belbefen.rotationcontrol.view.DetailedSettingsFragment
import kotlinx.coroutines.launch

class DetailedSettingsResetAction(val fragment: DetailedSettingsFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.getViewModel()
        viewModel.viewModelScope.launch {
            viewModel.resetTheme()
        }
    }
}
