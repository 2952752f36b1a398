/*
 * Suspend edit function that overwrites the first review time with the given value, whatever is
 * stored.
 */
package app.design

import androidx.datastore.preferences.core.MutablePreferences

class UpdateFirstReviewTime(
    private val value: Long
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(
        preferences: MutablePreferences
    ) {
        preferences[ReviewKeys.firstReviewTimeKey] = value
    }
}
