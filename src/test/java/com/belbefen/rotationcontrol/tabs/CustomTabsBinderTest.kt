/*
 * Checks which installed browser CustomTabsBinder hands to BrowserTabsConnection when it starts.
 * Robolectric's shadow package manager fakes the browsers and their Custom Tabs services. reset
 * clears the static state of BrowserPackageFinder and BrowserTabsConnection, so no test sees
 * another's cached packages. Each test then calls install, runs start and reads the pending
 * package and bound flag that binding left behind.
 */
package com.belbefen.rotationcontrol.tabs

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.browser.customtabs.CustomTabsService
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import browser.BrowserPackageFinder
import browser.BrowserTabsConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomTabsBinderTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Runs both before and after each test, so the singletons are clean at both ends, whatever
     * order the tests run in.
     */
    @After
    @Before
    fun reset() {
        // Without this the finder could reuse the browser list cached by an earlier test rather
        // than query this test's package manager.
        BrowserPackageFinder.cachedBrowserPackages = null
        BrowserPackageFinder.packageName = null
        BrowserTabsConnection.bound = false
        BrowserTabsConnection.pendingPackage = null
        // Gives the connection this test's Robolectric application to bind from.
        BrowserTabsConnection.appContext = context
    }

    /** Installs browsers in order (the first is the default one); those in [tabs] offer Custom Tabs. */
    private fun install(browsers: List<String>, tabs: List<String>) {
        val packageManager = shadowOf(context.packageManager)
        browsers.forEach {
            // The activity name is built from the package, so "a.b" gets "a.b.Browser".
            val activity = ComponentName(it, "$it.Browser")
            packageManager.addActivityIfNotPresent(activity)
            // A VIEW filter on http with BROWSABLE and DEFAULT is what makes the activity resolve
            // as a web browser.
            packageManager.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("http")
            })
        }
        // Custom Tabs support is a separate service per package, so the order of [tabs] carries no
        // preference.
        tabs.forEach {
            val service = ComponentName(it, "$it.Tabs")
            packageManager.addServiceIfNotPresent(service)
            packageManager.addIntentFilterForService(service, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))
        }
    }

    /**
     * onStart gets an anonymous owner with a fresh LifecycleRegistry, which no other code holds.
     */
    private fun start() = CustomTabsBinder().onStart(object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    })

    @Test
    fun bindsTheDefaultBrowserWhenItOffersCustomTabs() {
        // The default browser is listed second among the tabs services, so the default choice wins
        // over tabs order.
        install(listOf("com.microsoft.emmx", "org.mozilla.firefox"), listOf("org.mozilla.firefox", "com.microsoft.emmx"))
        start()
        assertEquals("com.microsoft.emmx", BrowserTabsConnection.pendingPackage)
        assertTrue(BrowserTabsConnection.bound)
    }

    @Test
    fun otherwiseBindsTheFirstPreferredBrowser() {
        // The default package has no tabs service, and the expected pick is the third installed
        // package, not the second, so the fallback follows an order the binder keeps, not install
        // order.
        install(listOf("com.example.other", "com.microsoft.emmx", "org.mozilla.firefox"), listOf("com.microsoft.emmx", "org.mozilla.firefox"))
        start()
        assertEquals("org.mozilla.firefox", BrowserTabsConnection.pendingPackage)
    }
}
