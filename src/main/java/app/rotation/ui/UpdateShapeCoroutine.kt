package app.rotation.ui

import a1.f_2
import app.design.IconShape
import app.design.ShapeUpdater
import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel

/**
 * Stores the chosen icon shape in the settings store through a shape updater.
 */
suspend fun UpdateShapeCoroutine(
    detailedSettingsFragmentViewModel: DetailedSettingsFragmentViewModel,
    shape: IconShape
) {
    f_2.a(
        detailedSettingsFragmentViewModel.settingsRepository.dataStore,
        ShapeUpdater(shape)
    )
}
