/*
 * Robolectric tests of opening the privacy policy from the main screen's menu. One test registers
 * a browser that offers a Custom Tabs service, so that starting MainActivity binds to it. It
 * expects the view intent to name that browser and carry a session, and the binding to drop when
 * the activity stops. The other test registers no browser and expects a plain view intent.
 * FakeBrowserService supplies the binder that the bind returns.
 */
package app.links

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsSessionToken
import android.net.Uri
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.rotation.ui.MainMenuListener
import browser.BrowserPackageFinder
import browser.BrowserTabsConnection
import com.belbefen.rotationcontrol.R
import com.belbefen.rotationcontrol.view.MainActivity
import com.belbefen.rotationcontrol.view.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** The privacy policy opens in a Custom Tab of the browser bound while the main screen is started, else in a plain view. */
@RunWith(RobolectricTestRunner::class)
class LinksTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * BrowserPackageFinder and BrowserTabsConnection keep their cache, binding flag and pending
     * package outside any instance, so these are cleared before each test to keep one test's
     * browser from reaching the next.
     */
    @Before
    fun reset() {
        BrowserPackageFinder.cachedBrowserPackages = null
        BrowserPackageFinder.packageName = null
        BrowserTabsConnection.bound = false
        BrowserTabsConnection.pendingPackage = null
    }

    /** Opens the main screen and picks the privacy policy from its menu; returns the screen and the intent it started. */
    private fun openPrivacyPolicy(): Pair<ActivityController<MainActivity>, Intent> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // setup() brings the activity to resumed; idling runs the posted work so the nav host has
        // shown MainFragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = (controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as MainFragment
        // Clears earlier starts so that nextStartedActivity is the one the menu choice made.
        shadowOf(context).clearNextStartedActivities()
        MainMenuListener(fragment).onMenuItemSelected(RoboMenuItem(R.id.privacy_policy))
        val intent = shadowOf(context).nextStartedActivity
        // Both paths start an ACTION_VIEW intent for the same address; they differ only in package
        // and extras.
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://app-maker.example/p/privacy-policy.html", intent.dataString)
        return controller to intent
    }

    @Test
    fun opensACustomTabOfTheBrowserBoundWhileStarted() {
        val firefox = "org.mozilla.firefox"
        // The activity with its VIEW, BROWSABLE and http filter makes the package count as a
        // browser. The service with the Custom Tabs action makes it offer Custom Tabs, and binding
        // to that service returns FakeBrowserService's binder.
        val packageManager = shadowOf(context.packageManager)
        val activity = ComponentName(firefox, "$firefox.Browser")
        packageManager.addActivityIfNotPresent(activity)
        packageManager.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
        })
        val service = ComponentName(firefox, "$firefox.Tabs")
        packageManager.addServiceIfNotPresent(service)
        packageManager.addIntentFilterForService(service, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))
        shadowOf(context).setComponentNameAndServiceForBindService(service, FakeBrowserService().onBind(Intent()))

        val (main, intent) = openPrivacyPolicy()
        // The binding was made while the activity started, before the menu was used, so the intent
        // can name the browser's package and carry the session binder.
        assertTrue(BrowserTabsConnection.bound)
        assertNotNull(BrowserTabsConnection.session)
        assertEquals(firefox, intent.`package`)
        assertNotNull(intent.extras!!.getBinder(CustomTabsIntent.EXTRA_SESSION))
        // Stopping the activity releases the binding.
        main.pause().stop()
        assertFalse(BrowserTabsConnection.bound)
    }

    @Test
    fun opensAPlainViewWhenNoBrowserOffersCustomTabs() {
        val (_, intent) = openPrivacyPolicy()
        // With no browser offering Custom Tabs, nothing binds, so the intent has neither a package
        // nor a session extra.
        assertFalse(BrowserTabsConnection.bound)
        assertNull(intent.`package`)
        assertFalse(intent.hasExtra(CustomTabsIntent.EXTRA_SESSION))
    }
}

/** A browser's Custom Tabs service that accepts warm-up and sessions. */
class FakeBrowserService : CustomTabsService() {
    /**
     * Accepting warm-up and new sessions lets the client create a session; every other call is
     * refused or returns nothing.
     */
    override fun warmup(flags: Long) = true
    override fun newSession(sessionToken: CustomTabsSessionToken) = true
    override fun mayLaunchUrl(sessionToken: CustomTabsSessionToken, url: Uri?, extras: Bundle?, otherLikelyBundles: MutableList<Bundle>?) = false
    override fun extraCommand(commandName: String, args: Bundle?): Bundle? = null
    override fun updateVisuals(sessionToken: CustomTabsSessionToken, bundle: Bundle?) = false
    override fun requestPostMessageChannel(sessionToken: CustomTabsSessionToken, postMessageOrigin: Uri) = false
    override fun postMessage(sessionToken: CustomTabsSessionToken, message: String, extras: Bundle?) = RESULT_FAILURE_DISALLOWED
    override fun validateRelationship(sessionToken: CustomTabsSessionToken, relation: Int, origin: Uri, extras: Bundle?) = false
    override fun receiveFile(sessionToken: CustomTabsSessionToken, uri: Uri, purpose: Int, extras: Bundle?) = false
}
