/*
 * Owns the orientation preferences DataStore and its migration from legacy storage. Reads go
 * through preferenceFlow, which turns each stored Preferences into an OrientationPreference with
 * defaults for missing keys. Writes go through small edit actions. orientationState is an
 * in-memory flow, separate from disk, that updateOrientation and UpdateEnabledAction set.
 */
package app.design

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.orientation.Orientation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import util.OrientationConverter

class OrientationPreferenceRepository(context: Context) {

    /**
     * Because OrientationPreferenceMigration is registered here, DataStore applies it before it
     * hands any data to readers.
     */
    private val Context.preferencesDataStore by PreferenceKeyFactory
            .dataStoreOf(3, listOf(OrientationPreferenceMigration(context)))

    val dataStore = context.preferencesDataStore

    /**
     * A cold flow that reads the store again for each collector and emits one
     * OrientationPreference for every Preferences value.
     */
    val preferenceFlow: Flow<OrientationPreference> =
        PreferenceFlow(dataStore.data.onErrorResumeEmpty())

    /**
     * Starts as INVALID and changes only through updateOrientation or when UpdateEnabledAction
     * enables the feature.
     */
    internal val orientationState =
        MutableStateFlow(OrientationState(Orientation.INVALID, 2))

    /**
     * The state is published before the disk edit, so observers see the new orientation even if
     * the edit is still pending or fails.
     */
    suspend fun updateOrientation(newOrientation: Orientation) {
        orientationState.value = OrientationState(newOrientation, 2)
        dataStore.edit(UpdateOrientationManuallyAction(newOrientation))
    }

    /**
     * The action receives this repository so it can update orientationState from inside the edit.
     */
    suspend fun updateEnabled(enabled: Boolean) = dataStore.edit(UpdateEnabledAction(enabled, this))

    suspend fun updateControlByForegroundApp(enabled: Boolean) =
        dataStore.edit(UpdateControlByForegroundAppAction(enabled))

    companion object {
        // Marks the migrated layout. OrientationPreferenceMigration compares it with 1.
        internal val dataVersionKey = PreferenceKeyFactory.intKey(PreferenceKeyName.DATA_VERSION_INT)

        internal val enabledKey = PreferenceKeyFactory.booleanKey(PreferenceKeyName.ENABLED_BOOLEAN)
        internal val orientationKey = PreferenceKeyFactory.intKey(PreferenceKeyName.ORIENTATION_INT)

        internal val landscapeDeviceKey =
            PreferenceKeyFactory.booleanKey(PreferenceKeyName.LANDSCAPE_DEVICE_BOOLEAN)
        internal val controlByForegroundAppKey =
            PreferenceKeyFactory.booleanKey(PreferenceKeyName.CONTROL_BY_FOREGROUND_APP_BOOLEAN)
        internal val orientationWhenPowerIsConnectedKey =
            PreferenceKeyFactory.intKey(PreferenceKeyName.ORIENTATION_WHEN_POWER_IS_CONNECTED_INT)
    }

    internal class PreferenceFlow(
        private val upstream: Flow<Preferences>,
    ) : Flow<OrientationPreference> {
        override suspend fun collect(collector: FlowCollector<OrientationPreference>) {
            upstream.collect(PreferenceFlowMapper(collector))
        }

        private class PreferenceFlowMapper(
            private val downstream: FlowCollector<OrientationPreference>,
        ) : FlowCollector<Preferences> {
            /**
             * Missing keys fall back to fixed defaults. For example, an empty store gives enabled
             * false, UNSPECIFIED, not landscape, foreground-app control true, and INVALID for the
             * orientation when power is connected.
             */
            override suspend fun emit(value: Preferences) {
                downstream.emit(
                    OrientationPreference(
                        enabled = value[enabledKey] ?: false,
                        orientation = value[orientationKey]?.let { OrientationConverter.fromValue(it) }
                            ?: Orientation.UNSPECIFIED,
                        isLandscapeDevice = value[landscapeDeviceKey] ?: false,
                        shouldControlByForegroundApp = value[controlByForegroundAppKey] ?: true,
                        orientationWhenPowerIsConnected = value[orientationWhenPowerIsConnectedKey]
                            ?.let { OrientationConverter.fromValue(it) } ?: Orientation.INVALID,
                    )
                )
            }
        }
    }

    private class UpdateOrientationManuallyAction(
        private val newOrientation: Orientation,
    ) : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(prefs: MutablePreferences) {
            // Picking an orientation by hand also turns the feature on.
            prefs[enabledKey] = true
            prefs[orientationKey] = newOrientation.value
        }
    }

    internal class OrientationPreferenceMigration(
        private val context: Context,
    ) : DataMigration<Preferences> {

        internal val pref: PreferenceStore by lazy { PreferenceStore(context) }

        /**
         * Returns true when the version key is missing or holds any value other than 1, such as 0
         * or 2.
         */
        override suspend fun shouldMigrate(currentData: Preferences): Boolean =
            currentData[dataVersionKey] != 1

        override suspend fun migrate(currentData: Preferences): Preferences {
            return PreferenceKeyFactory.migrate(currentData, OrientationLegacyImport(this))
        }

        /**
         * Removes six legacy ids from the old store. Two of them, 22 and 23, are not copied by
         * OrientationLegacyImport.
         */
        override suspend fun cleanUp() {
            // Legacy key ids
            pref.removeKeys(*listOf(12, 11, 29, 22, 23, 24).map(::StoredKeys).toTypedArray())
        }
    }
}
