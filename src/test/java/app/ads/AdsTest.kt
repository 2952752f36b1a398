/*
 * Robolectric tests of the ad gates and loaders. Before each test the shadowed active network gets
 * internet capability. The shared AdsConfig.appOpenAds list is cleared afterwards, so units added
 * by one test never reach the next.
 */
package app.ads

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.preference.PreferenceManager
import android.view.View
import android.widget.FrameLayout
import app.ads.nativead.NativeAdModel
import app.rotation.util.AdUtils
import nativead.NativeAdLoader
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val manager = activity.getSystemService(ConnectivityManager::class.java)

    @Before
    fun online() {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Attaches the capabilities to the current active network so the online check sees
        // internet.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @After
    fun clear() = AdsConfig.appOpenAds.clear()

    @Test
    fun nativeLoadWithNoFillCollapsesContainerAndReportsFailure() {
        AdsConfig.appOpenAds.add(NativeAdModel(adsID = "unit-1"))
        AdsConfig.appOpenAds.add(NativeAdModel(adsID = "unit-2"))
        // This existing child lets the test check that a failed load removes it.
        val container = FrameLayout(activity).apply { addView(View(activity)) }
        var loaded = 0
        var failed = 0
        // With neither unit filled, the load must end with exactly one onFailed call, a hidden and
        // emptied container, and no unit still marked as loading.
        NativeAdLoader(activity).load(AdSize.Big, container, true, { loaded++ }, { failed++ }, {})
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)
        assertEquals(0, loaded)
        assertEquals(1, failed)
        assertFalse(AdsConfig.appOpenAds.any { it.isAdLoadingRunning })
    }

    @Test
    fun interstitialRunsItsCallback() {
        assertTrue(AdUtils.isAdEnabled(activity))
        var done = 0
        // The callback must run exactly once, before showInterstitial returns.
        AdManager.showInterstitial(activity, "startStopInter") { done++ }
        assertEquals(1, done)
    }

    @Test
    fun gatesSayNoWithoutConsentOrNetwork() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // With gdprApplies set to 1, a purpose consent string starting with 0 disables ads and one
        // starting with 1 enables them. Removing the active network disables them again.
        prefs.edit().putInt("IABTCF_gdprApplies", 1).putString("IABTCF_PurposeConsents", "0111").commit()
        assertFalse(AdUtils.isAdEnabled(activity))
        prefs.edit().putString("IABTCF_PurposeConsents", "1111").commit()
        assertTrue(AdUtils.isAdEnabled(activity))
        shadowOf(manager).setActiveNetworkInfo(null)
        assertFalse(AdUtils.isAdEnabled(activity))
    }
}
