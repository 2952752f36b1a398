/*
 * Keeps the control settings in a Preferences DataStore and exposes them as a flow of
 * ControlPreferences. Before the first read, ControlPreferenceMigration copies two flags from a
 * legacy PreferenceStore and sets the version key to 1. It then removes those legacy keys only
 * after DataStore has saved the migrated data.
 */
package app.design

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.map

class ControlPreferenceRepository(context: Context) {
    private val dataStoreDelegate = PreferenceKeyFactory.dataStoreOf(
        4, listOf(ControlPreferenceMigration(context))
    )
    /**
     * Property initializers run in declaration order, so dataStoreDelegate already exists when
     * this calls it directly with a reference to this property.
     */
    val dataStore: DataStore<Preferences> =
        dataStoreDelegate.getValue(context, ::dataStore)

    companion object {
        val dataVersionKey = PreferenceKeyFactory.intKey(ControlKeys.DATA_VERSION_INT)
        val notifySecretKey = PreferenceKeyFactory.booleanKey(ControlKeys.NOTIFY_SECRET_BOOLEAN)
        val useBlankIconKey = PreferenceKeyFactory.booleanKey(ControlKeys.USE_BLANK_ICON_BOOLEAN)
    }

    class ControlPreferenceMigration(private val context: Context) :
        DataMigration<Preferences> {
        /**
         * Lazy, so the legacy store is built only if a migration runs, and migrate and cleanUp
         * share the one instance.
         */
        private val helperLazy = lazy { PreferenceStore(context) }
        /**
         * Migrates whenever the version is absent or differs from 1; for example null gives true,
         * 1 gives false and 2 gives true.
         */
        override suspend fun shouldMigrate(currentData: Preferences) =
            currentData[dataVersionKey].let {
                it == null || it != 1
            }

        override suspend fun migrate(currentData: Preferences) =
            PreferenceKeyFactory.migrate(currentData) {
                helperLazy.value.clearLegacyPrefs()
                // Writing version 1 in the same edit as the copied flags makes shouldMigrate
                // return false from then on.
                it[dataVersionKey] = 1
                LegacyPrefsMigrator(helperLazy.value, it).apply {
                    migrateBoolean(
                        18, notifySecretKey
                    )
                    migrateBoolean(
                        20, useBlankIconKey
                    )
                }
            }

        /**
         * Runs after the migrated data is committed, so the legacy keys 18 and 20 are removed only
         * once copying succeeded; key 11 is the orientation store's to copy and remove.
         */
        override suspend fun cleanUp() {
            helperLazy.value.removeKeys(
                StoredKeys(18),
                StoredKeys(20)
            )
        }
    }

    /**
     * When reading fails with an IOException, the flow gets empty preferences, so both flags read
     * false instead of the flow failing.
     */
    val controlPreferences =
        dataStore.data.onErrorResumeEmpty().map {
            ControlPreferences(
                it[notifySecretKey] ?: false,
                it[useBlankIconKey] ?: false
            )
        }
}
