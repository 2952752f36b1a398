/*
 * Suspend edit action that stores whether orientation is controlled by the foreground app, under
 * the repository's key.
 */
package app.design

import androidx.datastore.preferences.core.MutablePreferences

class UpdateControlByForegroundAppAction(private val enabled: Boolean) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[OrientationPreferenceRepository.controlByForegroundAppKey] = enabled
    }
}
