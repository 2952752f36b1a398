/*
 * Stores the notifySecret flag by running UpdateNotifySecret inside an edit of the control
 * repository's DataStore rather than the design repository's.
 */
package app.rotation.ui

import androidx.datastore.preferences.core.edit
import app.design.UpdateNotifySecret
import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel

suspend fun UpdateNotifySecretCoroutine(
    detailedSettingsFragmentViewModel: DetailedSettingsFragmentViewModel,
    notifySecret: Boolean
) {
    val repository = detailedSettingsFragmentViewModel.controlRepository
    repository.dataStore.edit(UpdateNotifySecret(notifySecret))
}
