package app.rotation.ui

import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel

/**
 * Delegates a theme reset to the view model's design repository.
 */
suspend fun DetailedSettingsFragmentViewModel.resetTheme() {
    designRepository.resetTheme()
}
