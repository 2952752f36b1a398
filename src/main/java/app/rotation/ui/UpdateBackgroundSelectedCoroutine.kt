/*
 * Saves a new selected-button background colour through the design repository.
 */
package app.rotation.ui

import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel

suspend fun DetailedSettingsFragmentViewModel.updateBackgroundSelected(color: Int) {
    designRepository.updateBackgroundSelected(color)
}
