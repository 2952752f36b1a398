package app.rotation.ui

import a1.f_2
import app.orientation.Orientation
import app.design.OrientationWhenPowerConnectedUpdate
import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel

/**
 * Saves the orientation used while power is connected, in the orientation repository's store,
 * separate from the main orientation.
 */
suspend fun UpdateOrientationWhenPowerIsConnectedCoroutine(
    detailedSettingsFragmentViewModel: DetailedSettingsFragmentViewModel,
    orientation: Orientation
) {
    f_2.a(detailedSettingsFragmentViewModel.orientationRepository.dataStore,
        OrientationWhenPowerConnectedUpdate(orientation))
}
