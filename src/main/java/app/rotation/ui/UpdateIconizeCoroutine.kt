/*
 * Writes the iconize flag through an edit of the design repository's DataStore; unlike the other
 * updaters here, IconizeUpdater also receives the repository itself.
 */
package app.rotation.ui

import androidx.datastore.preferences.core.edit
import app.design.IconizeUpdater
import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel

suspend fun UpdateIconizeCoroutine(
    detailedSettingsFragmentViewModel: DetailedSettingsFragmentViewModel,
    iconize: Boolean
) {
    val repository = detailedSettingsFragmentViewModel.designRepository
    repository.dataStore.edit(IconizeUpdater(iconize, repository))
}
