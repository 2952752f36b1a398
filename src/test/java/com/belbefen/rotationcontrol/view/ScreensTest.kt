/*
 * Checks that the main screen's per-app and detailed settings rows each navigate to their screen.
 * openFromMain builds MainActivity, taps the given row and drains the main looper around the tap.
 * current reads the nav host's primary fragment, and StartApp.visibleTexts checks that strings
 * from the target screen are displayed.
 */
package com.belbefen.rotationcontrol.view

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.belbefen.rotationcontrol.R
import com.belbefen.rotationcontrol.StartApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's rows open the other two screens, injected and showing their content. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private fun openFromMain(row: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first idle lets the start screen settle before the tap; the second completes the
        // navigation the tap posted.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun current(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun eachAppRowOpensThePerAppScreen() {
        val activity = openFromMain(R.id.each_app)
        val fragment = current(activity) as EachAppFragment
        // The "show all apps" string must be shown, not just present in the view tree.
        assertTrue(StartApp.visibleTexts(fragment.requireView()).contains(activity.getString(R.string.show_all_apps)))
    }

    @Test
    fun detailedSettingsRowOpensTheSettingsScreen() {
        val activity = openFromMain(R.id.detailed_setting)
        val fragment = current(activity) as DetailedSettingsFragment
        val texts = StartApp.visibleTexts(fragment.requireView())
        assertTrue(texts.containsAll(listOf(activity.getString(R.string.menu_title_colors), activity.getString(R.string.orientation_portrait))))
    }
}
