package app.design

import android.content.Context
import android.os.Build
import androidx.core.content.edit
import java.io.File

/**
 * Reads and clears the legacy SharedPreferences.
 *
 * @param context Context for reading/writing the preferences
 */
class PreferenceStore(private val context: Context) {
    /**
     * Prefs stays null when the XML file is missing, so getSharedPreferences never creates an
     * empty file.
     */
    private val prefsName = "com.belbefen.rotationcontrol.Main"
    private val prefs =
        if (getPrefsFile(prefsName).exists()) context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) else null

    /**
     * Returns an integer value from the legacy SharedPreferences
     *
     * @param key Preference key defining the value
     * @return Integer from SharedPreferences or null if unset
     */
    fun getStoredValue(key: StoredKeys): Int? {
        // The contains check keeps an unset key as null instead of the getInt fallback 0.
        return prefs?.let { prefs ->
            if (!prefs.contains(StoredKeys.keyName(key))) {
                null
            } else {
                prefs.getInt(StoredKeys.keyName(key), 0)
            }
        }
    }

    /**
     * Clears the legacy SharedPreferences
     */
    fun clearLegacyPrefs() {
        // Check the stored preferences version to determine whether to clear the old preferences
        val storedVersion = getStoredValue(StoredKeys.VERSION)
        // An unset version leaves the prefs untouched; only versions 3 or lower are cleared.
        if (storedVersion != null && storedVersion <= 3) {
            // Commit writes synchronously, so the clear is done before the file is deleted.
            prefs?.edit(commit = true) {
                clear()
            }

            deletePrefsFile(prefsName)
        }
    }

    /**
     * Deletes the SharedPreferences file
     *
     * @param prefsName Key for the file
     */
    private fun deletePrefsFile(prefsName: String) {
        // Below API 24 the XML file and its .bak backup are removed by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.deleteSharedPreferences(prefsName)
        } else {
            val prefsFile = getPrefsFile(prefsName)
            val backupFile = File(prefsFile.path + ".bak")
            prefsFile.delete()
            backupFile.delete()
        }
    }

    /**
     * Returns a file within the shared_prefs folder for storing SharedPreferences values
     *
     * @param prefsName Key for the file
     * @return XML file for the preferences
     */
    private fun getPrefsFile(prefsName: String) =
        File(
            File(context.applicationInfo.dataDir, "shared_prefs"),
            "$prefsName.xml"
        )

    /**
     * Deletes key/value pairs from the legacy SharedPreferences
     *
     * @param key Keys to be deleted
     */
    fun removeKeys(vararg key: StoredKeys) {
        // Does nothing when the legacy file was absent at construction.
        prefs?.edit(commit = true) {
            key.forEach {
                remove(StoredKeys.keyName(it))
            }
        }
    }
}
