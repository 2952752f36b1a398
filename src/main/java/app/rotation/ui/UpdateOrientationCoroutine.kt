package app.rotation.ui

import app.orientation.Orientation
import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel

/**
 * Delegates to the orientation repository instead of running a store update through f_2 here.
 */
suspend fun UpdateOrientationCoroutine(
    detailedSettingsFragmentViewModel: DetailedSettingsFragmentViewModel,
    orientation: Orientation
) {
    detailedSettingsFragmentViewModel.orientationRepository.updateOrientation(orientation)
}
