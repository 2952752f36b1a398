/*
 * Decides when to ask the user for a review, based on stored usage and review state.
 * updateOrientation records every use time and counts a use only for a specified orientation.
 * requestReviewIfNeed watches service and review state while the fragment is resumed and shows the
 * dialog when all conditions pass. At most two requests are made, with the second spaced from the
 * first.
 */
package review

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import dialog.ReviewDialog
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import app.orientation.Orientation
import settings.SettingsRepository
import java.util.concurrent.TimeUnit

object ReviewRequest {
    // Minimum time after first use before the first review request
    private val FIRST_REQUEST_DELAY = TimeUnit.DAYS.toMillis(21L)

    // Minimum time after the previous review request before the second one
    private val SECOND_REQUEST_DELAY = TimeUnit.DAYS.toMillis(42L)

    suspend fun updateOrientation(orientation: Orientation, settings: SettingsRepository) {
        val reviewStore = settings.reviewStore
        // The use time is saved even for UNSPECIFIED, but only counted uses reach the threshold of
        // 10 checked later.
        reviewStore.updateUseTime(System.currentTimeMillis())
        if (orientation == Orientation.UNSPECIFIED) {
            return
        }
        reviewStore.incrementUseCount()
    }

    fun requestReviewIfNeed(settings: SettingsRepository, fragment: Fragment) {
        fragment.lifecycleScope.launch {
            yield()
            // distinctUntilChanged reruns the checks only when either state actually changes.
            combine(settings.serviceState, settings.reviewState, ::Pair)
                .distinctUntilChanged()
                .collect { (serviceState, reviewState) ->
                    if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@collect
                    if (!serviceState.enabled) return@collect
                    if (reviewState.reviewed) return@collect
                    if (reviewState.declined) return@collect
                    if (reviewState.requestCount >= 2) return@collect
                    if (reviewState.useCount < 10) return@collect

                    val currentTimeMillis = System.currentTimeMillis()
                    val requestCount = reviewState.requestCount
                    // Example: with postponeMillis of 3 days, the first request waits until at
                    // least 24 days after firstUseTime.
                    if (requestCount == 0 &&
                        currentTimeMillis - reviewState.firstUseTime < FIRST_REQUEST_DELAY + reviewState.postponeMillis
                    ) return@collect
                    if (requestCount == 1 &&
                        currentTimeMillis - reviewState.lastRequestTime < SECOND_REQUEST_DELAY
                    ) return@collect

                    val shown = ReviewDialog.showIfNeeded(fragment.childFragmentManager)
                    // The request is recorded only when the dialog was actually shown, so a later
                    // state change can try again.
                    if (shown) {
                        settings.reviewStore.onReviewRequested(currentTimeMillis)
                    }
                }
        }
    }
}
