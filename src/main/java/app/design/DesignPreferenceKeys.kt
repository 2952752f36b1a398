/*
 * Defines the data store keys for icon design settings and packs the menu's orientation list into
 * one Int and back. It also migrates the legacy values: the migration runs while the version key
 * differs from 1, rebuilds the preferences through DesignLegacyImport, then deletes the legacy
 * keys.
 */
package app.design

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import app.orientation.Orientation

/** Keys of the icon design settings. */
object DesignPreferenceKeys {
    val version = intPreferencesKey("DATA_VERSION_INT")
    val foreground = intPreferencesKey("FOREGROUND_INT")
    val background = intPreferencesKey("BACKGROUND_INT")
    val foregroundSelected = intPreferencesKey("FOREGROUND_SELECTED_INT")
    val backgroundSelected = intPreferencesKey("BACKGROUND_SELECTED_INT")
    val base = intPreferencesKey("BASE_INT")
    val iconize = booleanPreferencesKey("ICONIZE_BOOLEAN")
    val shouldShowSettings = booleanPreferencesKey("SHOULD_SHOW_SETTINGS_BOOLEAN")

    /** The IconShape's ordinal. */
    val shape = intPreferencesKey("SHAPE_INT")

    /** The menu's orientations in order, one per 4 bits from the lowest: ordinal + 1. */
    val orientations = intPreferencesKey("ORIENTATIONS_INT")

    /**
     * Folds from the end, so the first entry ends up in the lowest 4 bits. For [PORTRAIT,
     * LANDSCAPE], LANDSCAPE gives 4, then (4 shl 4) or 3 gives 67.
     */
    fun pack(orientations: List<Orientation>) =
        orientations.foldRight(0) { orientation, packed -> packed shl 4 or orientation.ordinal + 1 }

    /**
     * Shifts right 4 bits per step until nothing is left; ushr makes a value with the top bit set
     * still reach 0. For 67, the nibbles 3 and 4 give PORTRAIT and LANDSCAPE. A zero nibble below
     * a non-zero one, or a nibble above 6, makes the array index out of range and throws.
     */
    fun unpack(packed: Int) = generateSequence(packed) { it ushr 4 }.takeWhile { it != 0 }
        .map { Orientation.values()[(it and 15) - 1] }.toList()

    /** Moves the legacy design values into the data store once. */
    class Migration(context: Context, val defaults: DesignDefaults) : DataMigration<Preferences> {
        // Opened on first use.
        val store by lazy { PreferenceStore(context) }

        // A missing version key also reads as not 1, so the migration runs.
        override suspend fun shouldMigrate(currentData: Preferences) = currentData[version] != 1

        override suspend fun migrate(currentData: Preferences) =
            PreferenceKeyFactory.migrate(currentData, DesignLegacyImport(this))

        // DataStore calls this after the migrated data is stored, so the legacy values are no
        // longer needed.
        override suspend fun cleanUp() {
            store.removeKeys(
                StoredKeys.FOREGROUND, StoredKeys.BACKGROUND, StoredKeys.FOREGROUND_SELECTED,
                StoredKeys.BACKGROUND_SELECTED, StoredKeys.BASE, StoredKeys.ICONIZE,
                StoredKeys.SHOULD_SHOW_SETTINGS, StoredKeys.SHAPE, StoredKeys.ORIENTATIONS
            )
        }
    }
}
