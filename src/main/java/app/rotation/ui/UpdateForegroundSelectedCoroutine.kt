/*
 * Suspends while the design repository's DataStore applies a DesignForegroundSelectedUpdate built
 * from id as the transform of one edit call.
 */
package app.rotation.ui

import androidx.datastore.preferences.core.edit
import app.design.DesignForegroundSelectedUpdate
import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel

suspend fun UpdateForegroundSelectedCoroutine(
    detailedSettingsFragmentViewModel: DetailedSettingsFragmentViewModel,
    id: Int
) {
    detailedSettingsFragmentViewModel.designRepository.dataStore.edit(DesignForegroundSelectedUpdate(id))
}
