/*
 * Saves warnSystemRotate through an edit of the menu preference repository's DataStore;
 * MultiClickListener passes the opposite of the switch's current checked state.
 */
package app.rotation.ui

import androidx.datastore.preferences.core.edit
import app.design.WarnSystemRotateUpdater
import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel

suspend fun UpdateWarnSystemRotateCoroutine(
    detailedSettingsFragmentViewModel: DetailedSettingsFragmentViewModel,
    warnSystemRotate: Boolean
) {
    val repository = detailedSettingsFragmentViewModel.menuPreferenceRepository
    repository.dataStore.edit(WarnSystemRotateUpdater(warnSystemRotate))
}
