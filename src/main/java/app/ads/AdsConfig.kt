/*
 * Keeps process-wide ad state in a singleton: ad item lists, test device ids, keywords, load and
 * enable flags, and an ad-closed callback that starts as a no-op. A Context extension reads the
 * test AdMob app id from string resources.
 */
package app.ads

import adformats.NativeAdItem
import adformats.RewardedAdItem
import android.content.Context
import app.ads.nativead.NativeAdModel
import banner.BannerAdItem
import com.belbefen.rotationcontrol.R
import interstitial.InterstitialAdItem

object AdsConfig {


    var bannerAds: ArrayList<BannerAdItem> = ArrayList()
    var interstitialAds: ArrayList<InterstitialAdItem> = ArrayList()
    var nativeAds: ArrayList<NativeAdItem> = ArrayList()
    var rewardedAds: ArrayList<RewardedAdItem> = ArrayList()
    internal var appOpenAds: ArrayList<NativeAdModel> = ArrayList()
    var testDeviceIds: ArrayList<String> = ArrayList()
    var keywords: ArrayList<String> = ArrayList()

    var adsEnabled = true
    var debugEnabled = false
    var adLoaded: Boolean = false
    var rewardLoaded: Boolean = false
    var interstitialLoaded: Boolean = false
    var bannerLoaded: Boolean = false
    /**
     * Each new AdConfig reads this as its initial personalized value.
     */
    var consentRequired: Boolean = true

    var onAdClosed: () -> Unit = AdClosedCallback
}

private object AdClosedCallback : () -> Unit {
    override fun invoke() {
    }
}

fun Context.getTestAppId(): String {
    return resources.getString(R.string.test_admob_app_id)
}
