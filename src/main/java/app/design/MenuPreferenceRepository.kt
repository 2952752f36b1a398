/*
 * Keeps the menu settings in a Preferences DataStore and maps them into MenuPreference values.
 * MenuMigration runs until the version key reads 1. In one edit it copies three legacy values into
 * the new keys and writes that version. DataStore calls cleanUp after that edit is saved, and
 * cleanUp deletes the legacy copies.
 */
package app.design

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.belbefen.rotationcontrol.settings.Key.Menu
import kotlinx.coroutines.flow.map

class MenuPreferenceRepository(context: Context) {
    private val dataStoreDelegate = PreferenceKeyFactory.dataStoreOf(
        6, listOf(MenuMigration(context))
    )
    val dataStore: DataStore<Preferences> =
        dataStoreDelegate.getValue(context, ::dataStore)

    companion object {
        val dataVersionKey = PreferenceKeyFactory.intKey(Menu.DATA_VERSION_INT)
        val autoRotateWarningKey = PreferenceKeyFactory.booleanKey(Menu.AUTO_ROTATE_WARNING_BOOLEAN)
        val nightModeKey = PreferenceKeyFactory.intKey(Menu.NIGHT_MODE_INT)
        val showAllAppsKey = PreferenceKeyFactory.booleanKey(Menu.SHOW_ALL_APPS_BOOLEAN)
        val notificationPermissionRequestedKey =
            PreferenceKeyFactory.booleanKey(Menu.NOTIFICATION_PERMISSION_REQUESTED_BOOLEAN)
    }

    class MenuMigration(private val context: Context) : DataMigration<Preferences> {
        /**
         * Lazy so the legacy store opens only when a migration is actually needed, and the same
         * instance serves migrate and cleanUp.
         */
        private val helperLazy = lazy { PreferenceStore(context) }
        override suspend fun shouldMigrate(currentData: Preferences) =
            currentData[dataVersionKey].let {
                // Returns true for a missing version or any value but 1, so a store already at
                // version 1 is left untouched.
                it == null || it != 1
            }

        override suspend fun migrate(currentData: Preferences) =
            PreferenceKeyFactory.migrate(currentData) { mutablePreferences ->
                helperLazy.value.apply {
                    clearLegacyPrefs()
                    // Marks the store as version 1 in the same edit as the copied values, so a
                    // later start does not migrate again.
                    mutablePreferences[dataVersionKey] = 1
                    LegacyPrefsMigrator(this, mutablePreferences).apply {
                        migrateBoolean(
                            19, autoRotateWarningKey
                        )
                        migrateInt(
                            26, nightModeKey, null
                        )
                        migrateBoolean(
                            28, showAllAppsKey
                        )
                    }
                }
            }

        /**
         * Removes exactly the three legacy keys that migrate copied. The notification permission
         * flag has no legacy source and is never touched here.
         */
        override suspend fun cleanUp() {
            helperLazy.value.removeKeys(
                StoredKeys(19),
                StoredKeys(26),
                StoredKeys(28)
            )
        }
    }

    val menuPreferences =
        dataStore.data.onErrorResumeEmpty().map {
            // The defaults differ by field: a missing auto-rotate warning counts as true, a
            // missing night mode gives -1, and the two remaining flags count as false.
            MenuPreference(
                warnSystemRotate = it[autoRotateWarningKey] != false,
                nightMode = it[nightModeKey] ?: -1,
                shouldShowAllApp = it[showAllAppsKey] == true,
                notificationPermissionRequested =
                it[notificationPermissionRequestedKey] == true
            )
        }
}
