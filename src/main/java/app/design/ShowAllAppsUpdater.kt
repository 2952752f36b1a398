package app.design

import a1.a_2

/**
 * Updates the preference for showing all apps
 */
class ShowAllAppsUpdater(private val showAllApps: Boolean) {
    /**
     * Writes only the show-all-apps key; other preferences are left as they are.
     */
    suspend operator fun invoke(prefs: a_2) {
        prefs.e(MenuPreferenceRepository.showAllAppsKey, showAllApps)
    }
}
