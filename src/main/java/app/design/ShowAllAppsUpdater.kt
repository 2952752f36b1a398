package app.design

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Updates the preference for showing all apps
 */
class ShowAllAppsUpdater(private val showAllApps: Boolean) : suspend (MutablePreferences) -> Unit {
    /**
     * Writes only the show-all-apps key; other preferences are left as they are.
     */
    override suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[MenuPreferenceRepository.showAllAppsKey] = showAllApps
    }
}
