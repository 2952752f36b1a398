/*
 * Exercises the main screen's controls the way a user reaches them. open sets the overlay
 * permission through ShadowSettings and builds a fresh MainActivity, and fragment takes
 * MainFragment from the nav host. Tests then tap views or menu items and check stored preferences,
 * dialogs and the intents the activity started. A @Before hook empties AppCompatDelegate's private
 * sActivityDelegates through reflection, and an @After hook restores night mode to follow the
 * system. waitFor polls because the stores write off the main thread.
 */
package com.belbefen.rotationcontrol.view

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.design.PreferenceRepository
import app.design.ThemeDescriptions
import app.orientation.OrientationInfo
import com.belbefen.rotationcontrol.App
import com.belbefen.rotationcontrol.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The main screen's jobs, each from a tap on the screen as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {
    private val repository: PreferenceRepository
        get() = (RuntimeEnvironment.getApplication() as App).preferenceRepository

    /**
     * Reassigned by each open, so click and dialog always act on the most recently built activity.
     */
    private lateinit var activity: MainActivity

    /** Earlier tests' activities are never destroyed: a night-mode change would re-theme them, and their stores, too. */
    @Before
    fun forgetEarlierActivities() {
        // The field is private and static, so it is read with a null receiver after making it
        // accessible, then emptied whole.
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (delegates.get(null) as MutableCollection<*>).clear()
    }

    /**
     * Restores the process-wide default so the night-mode test does not leave later tests in night
     * mode.
     */
    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (the stores write off the main thread). */
    private fun waitFor(done: () -> Boolean) {
        // At most 100 rounds with a 20 ms sleep each, about 2 s of waiting, before failing.
        repeat(100) { idle(); if (done()) return; Thread.sleep(20) }
        fail("timed out")
    }

    /**
     * Reads the flow's current value by taking its first emission.
     */
    private fun <T> stored(flow: Flow<T>) = runBlocking { flow.first() }

    private fun open(permission: Boolean): MainFragment {
        // Set before the activity is built, so the screen sees this permission state when it first
        // checks.
        ShadowSettings.setCanDrawOverlays(permission)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return fragment()
    }

    private fun fragment() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment as MainFragment

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        // Idles so dialogs, navigation and store writes posted by the click get to run.
        idle()
    }

    private fun dialog(fragment: MainFragment, tag: String) =
        (fragment.childFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog

    @Test
    fun startWithThePermissionStoresEnabledAndStopUndoesIt() {
        open(true)
        val button = activity.findViewById<TextView>(R.id.status_button)
        click(R.id.status)
        // The button text is awaited, since the label changes only after the start has gone
        // through.
        waitFor { button.text == activity.getString(R.string.button_status_stop) }
        assertTrue(stored(repository.orientationSettings).enabled)
        assertEquals(activity.getString(R.string.menu_description_status_running), activity.findViewById<TextView>(R.id.status_text).text.toString())
        click(R.id.status)
        waitFor { button.text == activity.getString(R.string.button_status_start) }
        assertFalse(stored(repository.orientationSettings).enabled)
    }

    @Test
    fun startWithoutThePermissionShowsTheDialogWhoseButtonOpensTheOverlaySettings() {
        val fragment = open(true)
        // Opened with the permission so no dialog shows at launch, then revoked so the tap meets
        // the missing permission.
        ShadowSettings.setCanDrawOverlays(false)
        click(R.id.status)
        // Nothing can be polled for here, so a fixed sleep lets the background work finish before
        // the looper drains.
        Thread.sleep(200)
        idle()
        assertFalse(stored(repository.orientationSettings).enabled)
        dialog(fragment, "OverlayPermissionDialog").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun cancellingThePermissionDialogAtStartFinishesTheApp() {
        // Without the permission the dialog appears on opening; its negative button must finish
        // the activity.
        val fragment = open(false)
        dialog(fragment, "OverlayPermissionDialog").getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun previewRowsShowTheDesignOrientationsAndATapStoresOne() {
        open(true)
        val design = stored(repository.designSettings)
        val label = activity.findViewById<TextView>(R.id.remote_views_label_1)
        // Row 1 shows the label of the design's second orientation, and tapping it stores that
        // orientation.
        assertEquals(activity.getString(OrientationInfo.find(design.orientations[1])!!.label), label.text.toString())
        click(R.id.remote_views_button_1)
        waitFor { stored(repository.orientationSettings).orientation == design.orientations[1] }
    }

    @Test
    fun nightModeChoiceIsStoredShownAndApplied() {
        val fragment = open(true)
        click(R.id.night_mode_row)
        val dialog = dialog(fragment, "NightModeDialog")
        // Position 2 is picked; the test expects MODE_NIGHT_YES and description resource 2 to
        // match it.
        dialog.listView.performItemClick(null, 2, 2)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        waitFor { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, stored(repository.menuSettings).nightMode)
        // The new mode re-creates the activity: read the row on the one showing now.
        val shown = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as MainActivity
        assertEquals(activity.getString(ThemeDescriptions.getDescriptionRes(2)), shown.findViewById<TextView>(R.id.night_mode_text).text.toString())
    }

    @Test
    fun notificationCautionShowsWhileNotificationsAreOffAndOpensTheirSettings() {
        // Notifications are turned off for the app before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .setNotificationsEnabled(false)
        // The service is marked enabled, the state in which the caution is awaited.
        runBlocking { repository.orientationRepository.updateEnabled(true) }
        open(true)
        waitFor { activity.findViewById<View>(R.id.notification_caution).visibility == View.VISIBLE }
        click(R.id.notification_caution)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun notificationPermissionIsAskedOnceThenAppInfoIsOfferedUntilGranted() {
        val tag = "NotificationPermissionDialog"
        open(true)
        // The first open requests the permission and stores that it was requested.
        waitFor { stored(repository.menuSettings).notificationPermissionRequested }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        open(true)
        // On the second open the stored flag leads to the dialog instead of a request; it is
        // looked up on the activity's fragment manager, not the fragment's.
        waitFor { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        ((activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val appInfo = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appInfo.action)
        // The app-info intent targets this app through a "package:" URI.
        assertEquals("package:${activity.packageName}", appInfo.dataString)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A third activity after the grant: neither a request nor the dialog may appear on it.
        open(true)
        // Absence cannot be polled for, so a fixed sleep precedes the final idle.
        Thread.sleep(200)
        idle()
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertNull(activity.supportFragmentManager.findFragmentByTag(tag))
    }

    @Test
    fun menuItemsStartTheirIntents() {
        open(true)
        shadowOf(activity).clickMenuItem(R.id.privacy_policy)
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.contains("privacy-policy"))
        shadowOf(activity).clickMenuItem(R.id.play_store)
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.contains("details?id=com.belbefen.rotationcontrol"))
        shadowOf(activity).clickMenuItem(R.id.share_this_app)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share intent is wrapped inside the chooser's EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertTrue(share!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("com.belbefen.rotationcontrol"))
    }
}
