package app.rotation.ui

import a1.f_2
import app.design.WarnSystemRotateUpdater
import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel

/**
 * Writes the warn-on-system-rotate flag into the menu preference store.
 */
suspend fun UpdateWarnSystemRotateCoroutine(
    detailedSettingsFragmentViewModel: DetailedSettingsFragmentViewModel,
    b: Boolean
) {
    val repository = detailedSettingsFragmentViewModel.menuPreferenceRepository
    f_2.a(repository.dataStoreProvider, WarnSystemRotateUpdater(b))
}
