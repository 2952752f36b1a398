/*
 * Tests when the main screen asks for a review. Each test seeds review keys straight into the
 * settings DataStore or calls ReviewRequest.updateOrientation, then asks whether MainFragment
 * shows a ReviewDialog. Setup grants the overlay permission and enables the service before the
 * activity is built, so the screen opens in the running state. The open fragment picks up each
 * store change without being reopened, so one test can step through several states in turn.
 */
package review

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import app.design.ReviewKeys
import app.orientation.Orientation
import com.belbefen.rotationcontrol.App
import com.belbefen.rotationcontrol.R
import com.belbefen.rotationcontrol.view.MainActivity
import com.belbefen.rotationcontrol.view.MainFragment
import dialog.ReviewDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.util.concurrent.TimeUnit

/** The main screen, with the service on, asks for a review only with enough uses and days, not reviewed, under two requests. */
@RunWith(RobolectricTestRunner::class)
class ReviewRequestTest {
    private val repository = (RuntimeEnvironment.getApplication() as App).preferenceRepository
    private val store = repository.settingsRepository
    /**
     * Fixed once per test, so daysAgo gives the exact millisecond stored and the firstUseTime
     * assertion can compare for equality.
     */
    private val now = System.currentTimeMillis()
    private lateinit var fragment: MainFragment

    /**
     * daysAgo(22) is now minus 22 × 86,400,000 = 1,900,800,000 ms.
     */
    private fun daysAgo(days: Long) = now - TimeUnit.DAYS.toMillis(days)

    @Before
    fun openMainScreen() {
        ShadowSettings.setCanDrawOverlays(true)
        runBlocking { repository.orientationRepository.updateEnabled(true) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fragment = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as MainFragment
    }

    /** Lets the stores' reads reach the main thread, then tells whether the dialog is up. */
    private fun asked(): Boolean {
        val end = System.currentTimeMillis() + 2000
        // Stops as soon as the dialog appears, so a "no" answer always costs the full 2 s.
        while (System.currentTimeMillis() < end && fragment.childFragmentManager.findFragmentByTag(ReviewDialog.TAG) == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return fragment.childFragmentManager.findFragmentByTag(ReviewDialog.TAG) != null
    }

    /**
     * Writes the review keys directly, bypassing ReviewRequest's own counting.
     */
    private fun edit(step: (MutablePreferences) -> Unit) = runBlocking { store.dataStore.edit { step(it) } }

    @Test
    fun asksOnceTenUsesAfterTwentyOneDaysAndRatingMarksReviewed() {
        edit { it[ReviewKeys.firstUseTimeKey] = daysAgo(22) }
        runBlocking {
            // Nine LANDSCAPE calls and one UNSPECIFIED leave no dialog. After the PORTRAIT call
            // the use count is 10, so the UNSPECIFIED call is not counted.
            repeat(9) { ReviewRequest.updateOrientation(Orientation.LANDSCAPE, repository.settings) }
            ReviewRequest.updateOrientation(Orientation.UNSPECIFIED, repository.settings)
        }
        assertFalse(asked())
        runBlocking { ReviewRequest.updateOrientation(Orientation.PORTRAIT, repository.settings) }
        assertTrue(asked())
        // The request is stored just after the dialog appears: wait for that write.
        val state = runBlocking { withTimeout(2000) { store.reviewState.first { it.requestCount > 0 } } }
        assertEquals(10, state.useCount)
        assertEquals(daysAgo(22), state.firstUseTime)
        assertEquals(1, state.requestCount)

        val dialog = (fragment.childFragmentManager.findFragmentByTag(ReviewDialog.TAG) as ReviewDialog).dialog as AlertDialog
        // Clears activities started earlier, so the next one read is the one the button starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data?.scheme)
        // Called for its idling: with the dialog gone, it drains the looper for up to 2 s so the
        // "reviewed" write can land.
        asked()
        assertTrue(runBlocking { store.reviewState.first() }.reviewed)
    }

    @Test
    fun waitsForDaysServiceAndSecondRequestDelayAndNeverAsksOnceReviewedOrAfterTheSecond() {
        // Ten uses but only 20 days, while 22 days sufficed above, so this asks nothing.
        edit { it[ReviewKeys.firstUseTimeKey] = daysAgo(20); it[ReviewKeys.orientationChangeCountKey] = 10 }
        assertFalse(asked())
        runBlocking { repository.orientationRepository.updateEnabled(false) }
        // Sixty days pass the day check, but the service is off, so still no dialog.
        edit { it[ReviewKeys.firstUseTimeKey] = daysAgo(60) }
        assertFalse(asked())
        // Marks a first request 41 days ago with the service back on; this is too soon for a
        // second request.
        edit { it[ReviewKeys.firstReviewTimeKey] = daysAgo(41) }
        runBlocking { repository.orientationRepository.updateEnabled(true) }
        assertFalse(asked())
        // At 43 days the delay has passed, but a stored review blocks the request; clearing the
        // flag lets it ask.
        edit { it[ReviewKeys.firstReviewTimeKey] = daysAgo(43); it[ReviewKeys.reviewedKey] = true }
        assertFalse(asked())
        edit { it[ReviewKeys.reviewedKey] = false }
        assertTrue(asked())

        // Put off: the second request was recorded, so a new state asks no third time.
        ((fragment.childFragmentManager.findFragmentByTag(ReviewDialog.TAG) as ReviewDialog).dialog as AlertDialog)
            .getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the second request is put off, a new use still brings no third dialog.
        runBlocking { ReviewRequest.updateOrientation(Orientation.PORTRAIT, repository.settings) }
        assertFalse(asked())
    }
}
