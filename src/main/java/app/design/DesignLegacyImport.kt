/*
 * Imports icon design settings from the legacy SharedPreferences into DataStore when invoked as a
 * migration. It first lets the store clear old legacy data, then reads the legacy version and
 * marks the new preferences as version 1. Each color, flag, shape and orientation entry is then
 * copied through a LegacyPrefsMigrator that shares the same store and target preferences.
 */
package app.design

import android.os.Build
import androidx.datastore.preferences.core.MutablePreferences

/**
 * Create a preference migration that imports values from the legacy SharedPreferences.
 *
 * @property target Defines the migration source
 */
class DesignLegacyImport(private val target: DesignPreferenceKeys.Migration) :
    (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        // This runs before the version is read, so a legacy version of 3 or lower is cleared first
        // and then reads back as null; only version 4 or higher, or null, reaches the when below.
        target.store.clearLegacyPrefs()

        // Get the legacy SharedPreferences version
        val storedValue = target.store.getStoredValue(StoredKeys.VERSION)

        prefs[DesignPreferenceKeys.version] = 1

        val writer = LegacyPrefsMigrator(
            target.store,
            prefs
        )

        with(writer) {
            put<Int?>(StoredKeys.FOREGROUND, DesignPreferenceKeys.foreground, null)
            put<Int?>(StoredKeys.BACKGROUND, DesignPreferenceKeys.background, null)
            put<Int?>(
                StoredKeys.FOREGROUND_SELECTED,
                DesignPreferenceKeys.foregroundSelected,
                null
            )
            put<Int?>(
                StoredKeys.BACKGROUND_SELECTED,
                DesignPreferenceKeys.backgroundSelected,
                null
            )

            // Only a stored version of exactly 4 on API 31 or higher skips copying base, iconize
            // and settings. For example, version 4 on API 30 still takes the else branch.
            when {
                // Stored version 4 on Android 12+ takes the default base color
                storedValue == 4
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    prefs[DesignPreferenceKeys.base] = target.defaults.colors.base
                }

                else -> {
                    // Copy the base color, defaulting to the default base color on Android 12+
                    put<Int?>(
                        StoredKeys.BASE,
                        DesignPreferenceKeys.base,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            target.defaults.colors.base
                        } else {
                            null
                        }
                    )
                    putBoolean(StoredKeys.ICONIZE, DesignPreferenceKeys.iconize)
                    putBoolean(
                        StoredKeys.SHOULD_SHOW_SETTINGS,
                        DesignPreferenceKeys.shouldShowSettings
                    )
                }
            }

            putOptional(StoredKeys.SHAPE, DesignPreferenceKeys.shape)
            putOptional(StoredKeys.ORIENTATIONS, DesignPreferenceKeys.orientations)
        }
    }
}
