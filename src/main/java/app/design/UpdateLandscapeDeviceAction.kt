/*
 * Suspend edit action that stores whether the device is treated as landscape, under the
 * repository's landscape key.
 */
package app.design

import androidx.datastore.preferences.core.MutablePreferences

class UpdateLandscapeDeviceAction(private val enabled: Boolean) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[OrientationPreferenceRepository.landscapeDeviceKey] = enabled
    }
}
