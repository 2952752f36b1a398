/*
 * Declares the data store keys for the review prompt's state. These are three times stored as
 * longs, an orientation change count as an int, and a reviewed flag; each key's name ends with its
 * type.
 */
package app.design

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

/** Keys of the review prompt's counters. */
object ReviewKeys {
    val firstUseTimeKey = longPreferencesKey("FIRST_USE_TIME_LONG")
    val orientationChangeCountKey = intPreferencesKey("ORIENTATION_CHANGE_COUNT_INT")
    val firstReviewTimeKey = longPreferencesKey("FIRST_REVIEW_TIME_LONG")
    val secondReviewTimeKey = longPreferencesKey("SECOND_REVIEW_TIME_LONG")
    val reviewedKey = booleanPreferencesKey("REVIEWED_BOOLEAN")
}
