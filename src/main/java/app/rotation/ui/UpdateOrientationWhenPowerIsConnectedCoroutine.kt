/*
 * Saves the orientation used while power is connected by editing the orientation repository's
 * DataStore with OrientationWhenPowerConnectedUpdate instead of calling updateOrientation.
 */
package app.rotation.ui

import androidx.datastore.preferences.core.edit
import app.orientation.Orientation
import app.design.OrientationWhenPowerConnectedUpdate
import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel

suspend fun UpdateOrientationWhenPowerIsConnectedCoroutine(
    detailedSettingsFragmentViewModel: DetailedSettingsFragmentViewModel,
    orientation: Orientation
) {
    detailedSettingsFragmentViewModel.orientationRepository.dataStore.edit(OrientationWhenPowerConnectedUpdate(orientation))
}
