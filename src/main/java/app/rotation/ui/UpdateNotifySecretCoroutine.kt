package app.rotation.ui

import a1.f_2
import app.design.UpdateNotifySecret
import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel

/**
 * Writes the notify-secret flag into the control preference store rather than the settings store.
 */
suspend fun UpdateNotifySecretCoroutine(
    detailedSettingsFragmentViewModel: DetailedSettingsFragmentViewModel,
    notifySecret: Boolean
) {
    val repository = detailedSettingsFragmentViewModel.controlPreferenceRepository
    f_2.a(repository.dataStoreProvider, UpdateNotifySecret(notifySecret))
}
