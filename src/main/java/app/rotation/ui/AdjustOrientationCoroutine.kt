package app.rotation.ui

import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel
import kotlinx.coroutines.flow.combine

/**
 * Keeps the stored orientation within the design's list, falling back to its first entry.
 */
suspend fun DetailedSettingsFragmentViewModel.adjustOrientation() {
    tb.m_2(
        preferenceRepository.orientationFlow.combine(
            preferenceRepository.designFlow
        ) { o, design -> o to design }
    )
        .collect { (o, design) ->
            if (o.orientation !in design.orientations) {
                // Throws if design.orientations is empty.
                val orientation = design.orientations[0]
                orientationRepository.updateOrientation(orientation)
            }
        }
}
