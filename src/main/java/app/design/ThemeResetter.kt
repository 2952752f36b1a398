/*
 * Removes the five icon color entries (foreground, background, both selected colors and base) from
 * DataStore preferences as a suspend update, leaving iconize, shape and the other entries
 * untouched.
 */
package app.design

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Removes the stored theme color preferences
 */
class ThemeResetter : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(prefs: MutablePreferences) {
        with(prefs) {
            remove(DesignPreferenceKeys.foreground)
            remove(DesignPreferenceKeys.background)
            remove(DesignPreferenceKeys.foregroundSelected)
            remove(DesignPreferenceKeys.backgroundSelected)
            remove(DesignPreferenceKeys.base)
        }
    }
}
