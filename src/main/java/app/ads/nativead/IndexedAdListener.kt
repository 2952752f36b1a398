/*
 * Connects one indexed ad load's callbacks to a shared NativeAdModel and the global AdsConfig
 * flags. On failure it clears the model's ad and loading flag, then asks the controller to react.
 * Opening or clicking the ad marks ads as loaded. Closing drops the ad, clears the flags and
 * re-enables the controller.
 */
package app.ads.nativead

import app.ads.AdsConfig
import app.logging.AdLogger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

internal class IndexedAdListener(
    private val model: NativeAdModel,
    private val index: Int,
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Clear the running flag first so the listener can start another load from onLoadFailed.
        model.isAdLoadingRunning = false
        AdLogger.d(AdRegistry.TAG, "loadNewAd: onAdFailedToLoad: Index -> $index" +
                "\nAd failed to load -> " +
                "\nresponseInfo::${loadAdError.responseInfo}" +
                "\nErrorCode::${loadAdError.code}" +
                "\nErrorMessage::${loadAdError.message}")
        model.nativeAd = null
        model.listener?.onLoadFailed()
    }

    override fun onAdOpened() {
        AdLogger.e(AdRegistry.TAG, "loadNewAd: onAdOpened: Index -> $index")
        // Opened and clicked set the same two flags; the interstitial flag is not changed here.
        AdsConfig.rewardLoaded = true
        AdsConfig.adLoaded = true
    }

    override fun onAdClicked() {
        AdLogger.e(AdRegistry.TAG, "loadNewAd: onAdClicked: Index -> $index")
        AdsConfig.rewardLoaded = true
        AdsConfig.adLoaded = true
    }

    override fun onAdClosed() {
        AdLogger.e(AdRegistry.TAG, "loadNewAd: onAdClosed: Index -> $index")
        model.nativeAd = null

        AdsConfig.rewardLoaded = false
        AdsConfig.interstitialLoaded = false
        AdsConfig.adLoaded = false
        // The flags are already cleared by the time the controller is re-enabled.
        model.listener?.setEnabled()
    }

}
