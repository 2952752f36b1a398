package app.rotation.ui

import a1.f_2
import app.design.IconizeUpdater
import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel

/**
 * Writes the iconize flag; the updater also receives the repository itself, not only its store.
 */
suspend fun UpdateIconizeCoroutine(
    detailedSettingsFragmentViewModel: DetailedSettingsFragmentViewModel,
    iconize: Boolean
) {
    val repository = detailedSettingsFragmentViewModel.settingsRepository
    f_2.a(
        repository.dataStore,
        IconizeUpdater(iconize, repository)
    )
}
