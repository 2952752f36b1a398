package app.rotation.ui

import a1.f_2
import app.design.ShowSettingsUpdater
import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel

/**
 * Writes the show-settings flag into the settings store.
 */
suspend fun UpdateShowSettingsCoroutine(
    detailedSettingsFragmentViewModel: DetailedSettingsFragmentViewModel,
    showSettings: Boolean
) {
    f_2.a(
        detailedSettingsFragmentViewModel.settingsRepository.dataStore,
        ShowSettingsUpdater(showSettings)
    )
}
