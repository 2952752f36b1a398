/*
 * Suspend edit function that stores the given first use time only when none is stored or the
 * stored value is 0.
 */
package app.design

import androidx.datastore.preferences.core.MutablePreferences

class UpdateFirstUseTimeIfZero(
    private val value: Long
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(
        preferences: MutablePreferences
    ) {
        val key = ReviewKeys.firstUseTimeKey
        val current = preferences[key] ?: 0L
        if (current == 0L) {
            preferences[key] = value
        }
    }
}
