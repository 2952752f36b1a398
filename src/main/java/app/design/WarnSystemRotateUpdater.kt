package app.design

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Updates the preference for warning about system rotation
 */
class WarnSystemRotateUpdater(private val warnSystemRotate: Boolean) : suspend (MutablePreferences) -> Unit {
    /**
     * Writes only the auto-rotate warning key.
     */
    override suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[MenuPreferenceRepository.autoRotateWarningKey] = warnSystemRotate
    }
}
