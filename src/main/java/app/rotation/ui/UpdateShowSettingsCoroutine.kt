/*
 * Writes the showSettings flag into the design repository's DataStore by running
 * ShowSettingsUpdater as the edit transform, suspending until it is saved.
 */
package app.rotation.ui

import androidx.datastore.preferences.core.edit
import app.design.ShowSettingsUpdater
import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel

suspend fun UpdateShowSettingsCoroutine(
    detailedSettingsFragmentViewModel: DetailedSettingsFragmentViewModel,
    showSettings: Boolean
) {
    detailedSettingsFragmentViewModel.designRepository.dataStore.edit(ShowSettingsUpdater(showSettings))
}
