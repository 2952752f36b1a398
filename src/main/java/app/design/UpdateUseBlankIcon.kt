/*
 * Suspend edit function that sets the control store's blank-icon flag to the given value,
 * replacing any earlier setting.
 */
package app.design

import androidx.datastore.preferences.core.MutablePreferences

class UpdateUseBlankIcon(
    private val value: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(
        preferences: MutablePreferences
    ) {
        preferences[ControlPreferenceRepository.useBlankIconKey] = value
    }
}
