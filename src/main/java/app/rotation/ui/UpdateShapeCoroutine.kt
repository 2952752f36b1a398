/*
 * Persists the chosen IconShape by applying ShapeUpdater inside one edit of the design
 * repository's DataStore, suspending until that edit completes.
 */
package app.rotation.ui

import androidx.datastore.preferences.core.edit
import app.design.IconShape
import app.design.ShapeUpdater
import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel

suspend fun UpdateShapeCoroutine(
    detailedSettingsFragmentViewModel: DetailedSettingsFragmentViewModel,
    shape: IconShape
) {
    detailedSettingsFragmentViewModel.designRepository.dataStore.edit(ShapeUpdater(shape))
}
