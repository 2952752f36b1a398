/*
 * Suspend edit function that sets the control store's notify-secret flag to the given value,
 * overwriting any earlier setting.
 */
package app.design

import androidx.datastore.preferences.core.MutablePreferences

class UpdateNotifySecret(
    private val value: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(
        preferences: MutablePreferences
    ) {
        preferences[ControlPreferenceRepository.notifySecretKey] = value
    }
}
