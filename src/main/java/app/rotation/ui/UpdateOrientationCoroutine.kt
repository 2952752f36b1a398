/*
 * Two overloads hand an orientation to a repository's updateOrientation, one taking the detailed
 * settings view model and one taking the main fragment's view model; neither edits a DataStore
 * directly.
 */
package app.rotation.ui

import app.orientation.Orientation
import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel
import com.belbefen.rotationcontrol.view.MainFragmentViewModel

suspend fun UpdateOrientationCoroutine(
    detailedSettingsFragmentViewModel: DetailedSettingsFragmentViewModel,
    orientation: Orientation
) {
    detailedSettingsFragmentViewModel.orientationRepository.updateOrientation(orientation)
}

/** The main screen's preview rows hold their orientation the same way. */
suspend fun UpdateOrientationCoroutine(mainFragmentViewModel: MainFragmentViewModel, orientation: Orientation) {
    mainFragmentViewModel.repository.updateOrientation(orientation)
}
