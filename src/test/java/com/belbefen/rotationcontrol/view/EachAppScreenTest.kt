/*
 * Drives the per-app screen against apps faked in Robolectric's package manager. Setup installs
 * three packages, two with a launcher activity, and grants the usage-stats app op. It then opens
 * MainActivity, taps the per-app row and waits for the adapter to fill. Tests cover sorting,
 * search and show-all, storing and resetting a per-app orientation, the toolbar switch, and the
 * prompt for usage access. Stored rows are read straight from the ForegroundPackageSettings
 * database. waitFor polls because the list and the database update off the main thread.
 */
package com.belbefen.rotationcontrol.view

import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.os.Process
import android.widget.EditText
import android.widget.TextView
import android.content.DialogInterface
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.control.ForegroundPackageSettings
import app.orientation.Orientation
import app.orientation.OrientationInfo
import com.belbefen.rotationcontrol.App
import com.belbefen.rotationcontrol.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The per-app screen as opened from the main screen, with apps from the package manager. */
@RunWith(RobolectricTestRunner::class)
class EachAppScreenTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * The controller is kept so a test can pause and resume the activity after setup.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var fragment: EachAppFragment

    @Before
    fun installAppsAndOpen() {
        install("org.example.zebra", "Zebra", launcher = true)
        install("org.example.maps", "Atlas Maps", launcher = true)
        // No launcher entry, so this package should show only once "show all" is on.
        install("org.example.sync", "Sync Service", launcher = false)
        // Granted before the activity opens; the last test revokes it and relies on a resume to
        // recheck.
        grantUsageAccess(AppOpsManager.MODE_ALLOWED)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idle()
        activity.findViewById<android.view.View>(R.id.each_app).performClick()
        idle()
        fragment = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as EachAppFragment
        // The list fills asynchronously, so setup waits until at least one label is present.
        waitFor { labels().isNotEmpty() }
    }

    /**
     * Sets the usage-stats op for this app's uid and package to the given mode.
     */
    private fun grantUsageAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)

    private fun install(pkg: String, label: String, launcher: Boolean) {
        val pm = shadowOf(app.packageManager)
        // nonLocalizedLabel gives the label directly, with no resources behind it.
        val info = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
        if (launcher) {
            val activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = info; nonLocalizedLabel = label }
            // The resolve info is tied to a MAIN/LAUNCHER intent, so only queries for launchable
            // apps return this package.
            pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ResolveInfo().apply { this.activityInfo = activityInfo })
        }
    }

    /**
     * Advances the main looper clock by 50 ms, so tasks posted with a short delay also run, not
     * just those already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun waitFor(done: () -> Boolean) {
        // Up to 200 rounds, each 50 ms of looper time plus 20 ms of real sleep, before failing.
        repeat(200) { idle(); if (done()) return; Thread.sleep(20) }
        fail("timed out")
    }

    private fun labels() = fragment.adapter.currentList.map { it.label }

    /**
     * The DAO is queried on the IO dispatcher while the test thread blocks on it.
     */
    private fun stored() = runBlocking { withContext(Dispatchers.IO) { ForegroundPackageSettings.database.packageSettingsDao().getAll() } }

    private fun rowOrientation(pkg: String): String {
        val position = fragment.adapter.currentList.indexOfFirst { it.packageName == pkg }
        // The row must already be laid out; if its view holder is missing, the !! fails.
        val row = fragment.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
        return row.findViewById<TextView>(R.id.orientation_name).text.toString()
    }

    @Test
    fun listsLauncherAppsSortedFiltersByQueryAndWidensWithShowAll() {
        // "Atlas Maps" comes first though installed second, so the list is sorted by label.
        assertEquals(listOf("Atlas Maps", "Zebra"), labels())

        // Upper-case "ZEB" still matches "Zebra", so the filter ignores case.
        activity.findViewById<EditText>(R.id.search_window).setText("ZEB")
        waitFor { labels() == listOf("Zebra") }
        activity.findViewById<EditText>(R.id.search_window).setText("")
        waitFor { labels().size == 2 }

        activity.findViewById<android.view.View>(R.id.show_all_check).performClick()
        waitFor { "Sync Service" in labels() }
        assertTrue(runBlocking { app.preferenceRepository.menuSettings.first().shouldShowAllApp })
        // Compared with a sorted copy, so sorting must also hold once the non-launcher app joins.
        assertEquals(labels().sorted(), labels())
    }

    @Test
    fun aChosenOrientationIsStoredAndShownAndResetClearsAll() {
        val landscape = OrientationInfo.find(Orientation.LANDSCAPE)!!
        // Position 1 is "Zebra" under the label sort.
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val dialog = (fragment.childFragmentManager.findFragmentByTag("EachAppOrientationDialog") as DialogFragment).dialog as AlertDialog
        // A null view is enough here; the position is landscape's index in OrientationInfo.items.
        dialog.listView.performItemClick(null, OrientationInfo.items.indexOf(landscape), 0)
        idle()

        // The stored orientation is compared as Orientation.value.
        waitFor { stored().any { it.packageName == "org.example.zebra" && it.orientation == Orientation.LANDSCAPE.value } }
        assertEquals(activity.getString(landscape.label), rowOrientation("org.example.zebra"))

        activity.findViewById<android.view.View>(R.id.reset_button).performClick()
        waitFor { stored().isEmpty() }
        // After reset, the row's orientation text is empty and the empty-state flag is set.
        assertEquals("", rowOrientation("org.example.zebra"))
        assertTrue(ForegroundPackageSettings.emptyState.value)
    }

    @Test
    fun theMenuSwitchTurnsOffControlByTheForegroundApp() {
        // The switch is the action view of a toolbar menu item.
        val switch = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.package_check).actionView as SwitchCompat
        assertTrue(switch.isChecked)
        switch.performClick()
        waitFor { !runBlocking { app.preferenceRepository.orientationSettings.first().shouldControlByForegroundApp } }
    }

    @Test
    fun withoutUsageAccessTheScreenAsksForItAndOpensItsSettings() {
        grantUsageAccess(AppOpsManager.MODE_IGNORED)
        // Revoking alone changes nothing on screen; the pause and resume make the screen check
        // access again.
        controller.pause().resume()
        idle()
        val dialog = (fragment.childFragmentManager.findFragmentByTag("UsageAppPermissionDialog") as DialogFragment).dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
