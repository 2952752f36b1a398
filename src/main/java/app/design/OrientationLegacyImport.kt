/*
 * Fills the new preferences map during the orientation data migration. It clears the legacy prefs
 * held by the migration, stamps data version 1, and then copies four values from their legacy key
 * ids into the current keys through LegacyPrefsMigrator.
 */
package app.design

import androidx.datastore.preferences.core.MutablePreferences
import app.design.OrientationPreferenceRepository.Companion.controlByForegroundAppKey
import app.design.OrientationPreferenceRepository.Companion.dataVersionKey
import app.design.OrientationPreferenceRepository.Companion.enabledKey
import app.design.OrientationPreferenceRepository.Companion.landscapeDeviceKey
import app.design.OrientationPreferenceRepository.Companion.orientationKey
import app.design.OrientationPreferenceRepository.OrientationPreferenceMigration

internal class OrientationLegacyImport(private val migration: OrientationPreferenceMigration) :
    (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        migration.pref.clearLegacyPrefs()
        // Once version 1 is stored, OrientationPreferenceMigration.shouldMigrate returns false, so
        // this import does not run again.
        prefs[dataVersionKey] = 1
        // Copies the values stored under the legacy key ids
        LegacyPrefsMigrator(migration.pref, prefs).run {
            migrateBoolean(12, enabledKey)
            migrateInt(11, orientationKey, null)
            migrateBoolean(29, landscapeDeviceKey)
            migrateBoolean(24, controlByForegroundAppKey)
        }
    }
}
