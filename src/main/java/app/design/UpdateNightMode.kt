/*
 * Suspend edit function that writes the given value under the menu store's night mode key,
 * replacing any previous one.
 */
package app.design

import androidx.datastore.preferences.core.MutablePreferences

class UpdateNightMode(
    private val value: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(
        preferences: MutablePreferences
    ) {
        preferences[MenuPreferenceRepository.nightModeKey] = value
    }
}
