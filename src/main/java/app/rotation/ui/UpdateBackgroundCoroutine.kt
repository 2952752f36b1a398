/*
 * Saves a new background colour through the design repository.
 */
package app.rotation.ui

import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel

suspend fun DetailedSettingsFragmentViewModel.updateBackground(color: Int) {
    designRepository.updateBackground(color)
}
