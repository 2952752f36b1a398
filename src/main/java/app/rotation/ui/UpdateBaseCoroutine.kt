/*
 * Saves a new base colour through the design repository.
 */
package app.rotation.ui

import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel

suspend fun DetailedSettingsFragmentViewModel.updateBase(baseColor: Int) {
    designRepository.updateBase(baseColor)
}
