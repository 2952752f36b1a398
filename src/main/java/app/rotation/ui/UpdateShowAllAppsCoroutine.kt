/*
 * Reaches the menu preference repository through EachAppFragmentViewModel's preferenceRepository
 * and writes the showAllApps flag with a single DataStore edit.
 */
package app.rotation.ui

import androidx.datastore.preferences.core.edit
import app.design.ShowAllAppsUpdater
import com.belbefen.rotationcontrol.view.EachAppFragmentViewModel

suspend fun UpdateShowAllAppsCoroutine(eachAppFragmentViewModel: EachAppFragmentViewModel, showAllApps: Boolean) {
    val repository = eachAppFragmentViewModel.preferenceRepository.menuPreferenceRepository
    repository.dataStore.edit(ShowAllAppsUpdater(showAllApps))
}
