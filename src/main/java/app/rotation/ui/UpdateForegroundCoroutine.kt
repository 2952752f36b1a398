/*
 * Saves a new foreground colour through the design repository.
 */
package app.rotation.ui

import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel

suspend fun DetailedSettingsFragmentViewModel.updateForeground(foregroundColor: Int) {
    designRepository.updateForeground(foregroundColor)
}
