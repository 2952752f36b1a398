/*
 * Suspend edit function that sets the reviewed flag in the review keys to the given value.
 */
package app.design

import androidx.datastore.preferences.core.MutablePreferences

class UpdateReviewed(
    private val value: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(
        preferences: MutablePreferences
    ) {
        preferences[ReviewKeys.reviewedKey] = value
    }
}
