/*
 * Adds one to the orientation change count, reading an absent count as 0 so the first call stores
 * 1.
 */
package app.design

import androidx.datastore.preferences.core.MutablePreferences

class IncrementOrientationChangeCount() : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(
        preferences: MutablePreferences
    ) {
        val key = ReviewKeys.orientationChangeCountKey
        val current = preferences[key] ?: 0
        preferences[key] = current + 1
    }
}
