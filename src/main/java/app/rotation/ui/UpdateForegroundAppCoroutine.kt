/*
 * Stores the control-by-foreground-app flag through the preference repository's orientation
 * repository.
 */
package app.rotation.ui

import com.belbefen.rotationcontrol.view.EachAppFragmentViewModel

suspend fun EachAppFragmentViewModel.updateControlByForegroundApp(foreground: Boolean) {
    preferenceRepository.orientationRepository.updateControlByForegroundApp(foreground)
}
