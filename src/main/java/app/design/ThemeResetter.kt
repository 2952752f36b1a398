package app.design

import a1.a_2

/**
 * Removes the stored theme color preferences
 */
class ThemeResetter {
    /**
     * Removing the keys rather than writing values lets readers fall back to their defaults for
     * all five colours.
     */
    suspend operator fun invoke(prefs: a_2) {
        with(prefs) {
            d(DesignPreferenceKeys.foreground)
            d(DesignPreferenceKeys.background)
            d(DesignPreferenceKeys.foregroundSelected)
            d(DesignPreferenceKeys.backgroundSelected)
            d(DesignPreferenceKeys.base)
        }
    }
}
