package app.rotation.ui

import a1.f_2
import app.design.DesignForegroundSelectedUpdate
import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel

/**
 * Stores the chosen foreground id in the settings store; the id is passed through unchecked.
 */
suspend fun UpdateForegroundSelectedCoroutine(
    detailedSettingsFragmentViewModel: DetailedSettingsFragmentViewModel,
    id: Int
) {
    f_2.a(
        detailedSettingsFragmentViewModel.settingsRepository.dataStore,
        DesignForegroundSelectedUpdate(id)
    )
}
