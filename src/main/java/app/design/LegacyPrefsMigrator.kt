package app.design

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Copies values of the legacy SharedPreferences into data store preferences; a value that is not
 * stored is not written unless a default is given.
 */
class LegacyPrefsMigrator(
    private val store: PreferenceStore,
    private val preferences: MutablePreferences,
) {
    fun migrateBoolean(id: Int, key: Preferences.Key<Boolean>) = putBoolean(StoredKeys(id), key)

    /**
     * id is a raw legacy key number.
     */
    fun migrateInt(id: Int, key: Preferences.Key<Int>, default: Int?) = put(StoredKeys(id), key, default)

    /**
     * The stored value wins over default; with both null nothing is written and any existing value
     * stays.
     */
    fun <T : Int?> put(storedKey: StoredKeys, key: Preferences.Key<Int>, default: T) {
        (store.getStoredValue(storedKey) ?: default)?.let { preferences[key] = it }
    }

    fun putBoolean(storedKey: StoredKeys, key: Preferences.Key<Boolean>) {
        // Any non-zero Int reads as true.
        store.getStoredValue(storedKey)?.let { preferences[key] = it != 0 }
    }

    fun putOptional(storedKey: StoredKeys, key: Preferences.Key<Int>) = put(storedKey, key, null)
}
