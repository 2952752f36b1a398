/*
 * Receives a night-mode Int and launches updateNightMode with the main fragment's view model
 * inside that model's viewModelScope, returning without waiting.
 */
package app.rotation.ui

import androidx.lifecycle.viewModelScope
import com.belbefen.rotationcontrol.view.MainFragment
import kotlinx.coroutines.launch

class MainFragmentIntListener(val fragment: MainFragment) : Function1<Int, Unit> {
    override fun invoke(nightMode: Int) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { updateNightMode(viewModel, nightMode) }
    }
}
