/*
 * Keeps the stored orientation valid for the current design: when orientation or design settings
 * change, a selected orientation the design does not list is replaced by the design's first
 * orientation.
 */
package app.rotation.ui

import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun DetailedSettingsFragmentViewModel.adjustOrientation() {
    preferenceRepository.orientationSettings.combine(
        preferenceRepository.designSettings
    ) { orientationSettings, design -> orientationSettings to design }
        .distinctUntilChanged()
        .collect { (orientationSettings, design) ->
            if (orientationSettings.orientation !in design.orientations) {
                // Assumes the design lists at least one orientation.
                val orientation = design.orientations[0]
                orientationRepository.updateOrientation(orientation)
            }
        }
}
