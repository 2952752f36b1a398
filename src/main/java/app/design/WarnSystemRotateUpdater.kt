package app.design

import a1.a_2

/**
 * Updates the preference for warning about system rotation
 */
class WarnSystemRotateUpdater(private val warnSystemRotate: Boolean) {
    /**
     * Writes only the auto-rotate warning key.
     */
    suspend operator fun invoke(prefs: a_2) {
        prefs.e(MenuPreferenceRepository.autoRotateWarningKey, warnSystemRotate)
    }
}
