package design

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.design.IncrementOrientationChangeCount
import app.design.PreferenceKeyFactory
import app.design.ReviewKeys
import app.design.UpdateFirstReviewTime
import app.design.UpdateFirstUseTimeIfZero
import app.design.UpdateReviewed
import app.design.onErrorResumeEmpty
import kotlinx.coroutines.flow.map

/** The review prompt's counters. */
class SettingsRepository(context: Context) {
    private val Context.reviewDataStore by PreferenceKeyFactory.dataStoreOf(1, listOf())

    val dataStore = context.reviewDataStore

    /** A request is recorded by its time; the first and the second are stored. */
    val reviewState = dataStore.data.onErrorResumeEmpty().map {
        val firstReviewTime = it[ReviewKeys.firstReviewTimeKey] ?: 0L
        val secondReviewTime = it[ReviewKeys.secondReviewTimeKey] ?: 0L
        ReviewState(
            reviewed = it[ReviewKeys.reviewedKey] ?: false,
            declined = false,
            requestCount = if (firstReviewTime == 0L) 0 else if (secondReviewTime == 0L) 1 else 2,
            useCount = it[ReviewKeys.orientationChangeCountKey] ?: 0,
            firstUseTime = it[ReviewKeys.firstUseTimeKey] ?: 0L,
            postponeMillis = 0L,
            lastRequestTime = maxOf(firstReviewTime, secondReviewTime),
        )
    }

    suspend fun updateUseTime(time: Long) = dataStore.edit(UpdateFirstUseTimeIfZero(time))

    suspend fun incrementUseCount() = dataStore.edit(IncrementOrientationChangeCount())

    /** Stores the first request's time, or the second's once a first is stored. */
    suspend fun onReviewRequested(time: Long) = dataStore.edit {
        if ((it[ReviewKeys.firstReviewTimeKey] ?: 0L) == 0L) UpdateFirstReviewTime(time)(it)
        else it[ReviewKeys.secondReviewTimeKey] = time
    }

    suspend fun updateReviewed(value: Boolean) = dataStore.edit(UpdateReviewed(value))

    data class ReviewState(
        val reviewed: Boolean,
        val declined: Boolean,
        val requestCount: Int,
        val useCount: Int,
        val firstUseTime: Long,
        val postponeMillis: Long,
        val lastRequestTime: Long,
    )
}
