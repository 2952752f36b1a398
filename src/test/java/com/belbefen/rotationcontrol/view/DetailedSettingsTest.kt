/*
 * Opens the detailed settings screen the way a user reaches it and checks that each control writes
 * to PreferenceRepository. MainActivity is built under Robolectric, and the detailed settings row
 * is tapped. The DetailedSettingsFragment is then taken from the nav host. Tests tap rows, fill
 * dialogs and poll the repository's flows through await, because the stores write off the main
 * thread. idle only drains the main looper, so every click that posts navigation or a dialog is
 * followed by it.
 */
package com.belbefen.rotationcontrol.view

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.design.DesignDefaults
import app.orientation.Orientation
import com.belbefen.rotationcontrol.App
import com.belbefen.rotationcontrol.R
import com.belbefen.rotationcontrol.view.view.SwitchMenuView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The detailed settings screen as the app opens it: each row's tap reaches its store. */
@RunWith(RobolectricTestRunner::class)
class DetailedSettingsTest {
    /**
     * A getter, so each read goes back to the application's repository rather than a copy held at
     * construction.
     */
    private val repository get() = (RuntimeEnvironment.getApplication() as App).preferenceRepository
    private lateinit var fragment: DetailedSettingsFragment

    @Before
    fun open() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setup posts work to the main looper; without draining it, the row may not be clickable
        // and navigation would not have happened.
        idle()
        activity.findViewById<View>(R.id.detailed_setting).performClick()
        idle()
        // The primary navigation fragment is the current destination; the cast fails if the tap
        // did not navigate.
        fragment = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as DetailedSettingsFragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles until [read] gives [expected] (stores write on their own threads), then checks it. */
    private fun <T> await(expected: T, read: suspend () -> T) {
        // The first read comes before the loop, so a value already matching returns without
        // sleeping; otherwise it polls every 10 ms for up to 5000 ms.
        var value = runBlocking { read() }
        val end = System.currentTimeMillis() + 5000
        while (value != expected && System.currentTimeMillis() < end) {
            Thread.sleep(10); idle(); value = runBlocking { read() }
        }
        // After a timeout the assertion reports the last value read, not just a failure.
        assertEquals(expected, value)
    }

    private fun dialog(tag: String) =
        (fragment.childFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog

    /**
     * Depth-first: the first EditText found in child order is returned, or null when the tree has
     * none.
     */
    private fun editText(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) } }

    @Test
    fun eachToggleRowFlipsItsStoredValueAndShowsIt() {
        val content = fragment.binding.content
        // Each switch row is paired with a read of the stored field it should flip.
        val rows = listOf<Pair<SwitchMenuView, suspend () -> Boolean>>(
            content.useIconBackground to { repository.designSettings.first().iconize },
            content.useBlankIconForNotification to { repository.controlSettings.first().useBlankIcon },
            content.showSettingsOnNotification to { repository.designSettings.first().shouldShowSettings },
            content.autoRotateWarning to { repository.menuSettings.first().warnSystemRotate },
            content.notificationPrivacy to { repository.controlSettings.first().notifySecret },
        )
        for ((row, read) in rows) {
            // Starting from whatever is stored, the switch must first show that value, then the
            // store and the switch must both flip, so the test holds for either default.
            val before = runBlocking { read() }
            await(before) { row.isChecked() }
            row.performClick()
            await(!before, read)
            await(!before) { row.isChecked() }
        }
    }

    @Test
    fun colourPickedForASlotReachesTheDesignStore() {
        fragment.binding.content.background.performClick()
        idle()
        val picker = dialog("DetailedSettingsFragment.REQUEST_KEY_BACKGROUND")
        // The text is ARGB with alpha 0x80; as Int, 0x80123456 has its top bit set and becomes
        // -2146290602.
        editText(picker.window!!.decorView)!!.setText("#80123456")
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await(0x80123456.toInt()) { repository.designSettings.first().background }
    }

    @Test
    fun resetThemeRestoresTheDefaultColours() {
        // A non-default foreground is stored first, so the reset has something to restore.
        runBlocking { repository.designRepository.updateForeground(0x11223344) }
        fragment.binding.content.resetTheme.performClick()
        idle()
        dialog("ResetThemeDialog").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Defaults come from DesignDefaults with the fragment's context, the same source the reset
        // is expected to use.
        val defaults = DesignDefaults(fragment.requireContext()).colors.foreground
        await(defaults) { repository.designSettings.first().foreground }
    }

    @Test
    fun untickingAnOrientationRemovesItFromTheNotification() {
        val shown = runBlocking { repository.designSettings.first().orientations }
        // The button for the last orientation shown is chosen; the list of orientation views is
        // asserted non-null.
        val button = fragment.orientationViews!!.first { it.option == shown.last() }
        await(true) { button.isChecked }
        button.performClick()
        // The expected list keeps the other entries in their order, with only the unticked last
        // one gone.
        await(shown.dropLast(1)) { repository.designSettings.first().orientations }
    }

    @Test
    fun chargingOrientationPickedInTheDialogIsStored() {
        fragment.binding.content.pluggedOrientation.performClick()
        idle()
        val list = dialog("OrientationSelectDialog").listView
        val position = 2
        // getView builds the row for position 2 so the click has a view; the test expects that
        // third entry to store Orientation.LANDSCAPE.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        await(Orientation.LANDSCAPE) { repository.orientationSettings.first().orientationWhenPowerIsConnected }
    }
}
