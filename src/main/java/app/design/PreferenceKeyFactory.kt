package app.design

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty

/** Stored key names of the control settings. */
enum class ControlKeys { DATA_VERSION_INT, NOTIFY_SECRET_BOOLEAN, USE_BLANK_ICON_BOOLEAN }

/** Stored key names of the orientation settings. */
enum class PreferenceKeyName {
    DATA_VERSION_INT,
    ENABLED_BOOLEAN,
    ORIENTATION_INT,
    LANDSCAPE_DEVICE_BOOLEAN,
    CONTROL_BY_FOREGROUND_APP_BOOLEAN,
    ORIENTATION_WHEN_POWER_IS_CONNECTED_INT
}

/**
 * Data stores and their keys. A store is named by its number, and a key by the name of its enum
 * constant.
 */
object PreferenceKeyFactory {
    fun dataStoreOf(
        number: Int,
        migrations: List<DataMigration<Preferences>>,
    ): ReadOnlyProperty<Context, DataStore<Preferences>> =
        preferencesDataStore("settings_$number", produceMigrations = { migrations })

    /**
     * The key is named after the enum constant, so renaming a constant loses its stored value.
     */
    fun intKey(name: Enum<*>) = intPreferencesKey(name.name)

    fun booleanKey(name: Enum<*>) = booleanPreferencesKey(name.name)

    /**
     * block edits a mutable copy; the result is frozen back into read-only Preferences.
     */
    fun migrate(preferences: Preferences, block: (MutablePreferences) -> Unit): Preferences =
        preferences.toMutablePreferences().also(block).toPreferences()
}
