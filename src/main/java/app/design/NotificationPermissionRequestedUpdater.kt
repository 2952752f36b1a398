package app.design

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Updates the preference that records the notification permission request
 */
class NotificationPermissionRequestedUpdater(private val requested: Boolean) : suspend (MutablePreferences) -> Unit {
    /**
     * Writes only the notification-permission-requested key.
     */
    override suspend operator fun invoke(prefs: MutablePreferences) {
        // False is stored as well, not removed, so the key reads as set either way.
        prefs[MenuPreferenceRepository.notificationPermissionRequestedKey] = requested
    }
}
