/*
 * Edit action that stores the enabled flag. When it enables the feature, it also pushes the
 * orientation stored in the same edit into the repository's in-memory orientationState.
 */
package app.design

import androidx.datastore.preferences.core.MutablePreferences
import app.orientation.Orientation

class UpdateEnabledAction(
    private val enabled: Boolean,
    private val repository: OrientationPreferenceRepository,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[OrientationPreferenceRepository.enabledKey] = enabled
        // Disabling leaves orientationState untouched. Enabling with no stored orientation
        // publishes UNSPECIFIED.
        if (enabled) {
            val orientation =
                prefs[OrientationPreferenceRepository.orientationKey]?.let { util.OrientationConverter.fromValue(it) }
                    ?: Orientation.UNSPECIFIED
            repository.orientationState.value =
                OrientationState(orientation, 2)
        }
    }
}
