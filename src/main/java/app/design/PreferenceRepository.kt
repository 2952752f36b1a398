package app.design

import android.content.Context
import app.orientation.Orientation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import settings.SettingsRepository

/** The settings stores, one of each, and the scope receivers and widgets work on. */
class PreferenceRepository(
    val context: Context,
    val settingsRepository: design.SettingsRepository,
    val orientationRepository: OrientationPreferenceRepository,
    val controlRepository: ControlPreferenceRepository,
    val designRepository: design.DesignRepository,
    val menuPreferenceRepository: MenuPreferenceRepository,
    val preferencesRepository: design.PreferencesRepository,
) {
    /**
     * SupervisorJob: one failing launch does not cancel the scope or other work in it.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val orientationSettings = orientationRepository.preferenceFlow
    val controlSettings = controlRepository.controlPreferences
    val designSettings = designRepository.designSettings
    val menuSettings = menuPreferenceRepository.menuPreferences

    /** The latest menu settings, empty until the store is first read. */
    val menuPreferences = menuSettings.map { listOf(it) }.stateIn(scope, SharingStarted.Eagerly, listOf())

    val orientationState get() = orientationRepository.orientationState

    val settings = SettingsRepository(settingsRepository, orientationSettings)

    /** Connected, the charging orientation overrides the stored one where one is set. */
    fun setPowerConnected(connected: Boolean) {
        // Runs asynchronously, so the state changes after this returns.
        scope.launch {
            val orientation = if (connected) {
                // Waits for the first stored settings value.
                orientationSettings.first().orientationWhenPowerIsConnected
            } else {
                // INVALID lifts the override, so the stored orientation applies again.
                Orientation.INVALID
            }
            // Source 1 marks the power connection as the setter.
            orientationState.value = OrientationState(orientation, 1)
        }
    }
}
