package app.rotation.ui

import app.design.UpdateNightMode
import com.belbefen.rotationcontrol.view.MainFragmentViewModel
import kotlinx.coroutines.withContext

/**
 * Runs the night mode update on the settings data store's dispatcher rather than the caller's.
 */
suspend fun updateNightMode(viewModel: MainFragmentViewModel, value: Int) {
    withContext(viewModel.settingsFlow.dataStoreProvider) {
        UpdateNightMode(
            nightMode = value
        )
    }
}
