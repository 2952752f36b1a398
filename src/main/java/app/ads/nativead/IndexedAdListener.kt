package app.ads.nativead

import app.ads.AdsConfig
import app.logging.AdLogger
import m4.c_2
import m4.j_2

internal class IndexedAdListener(
    private val model: NativeAdModel,
    private val index: Int,
) : c_2() {

    override fun b(loadAdError: j_2) {
        // Clear the running flag first so the listener can start another load from onLoad.
        model.isAdLoadingRunning = false
        AdLogger.d(AdRegistry.TAG, "loadNewAd: onAdFailedToLoad: Index -> $index" +
                "\nAd failed to load -> " +
                "\nresponseInfo::${loadAdError.f}" +
                "\nErrorCode::${loadAdError.b}" +
                "\nErrorMessage::${loadAdError.c}")
        // A failed load leaves no ad behind, so callers see null rather than a stale ad.
        model.nativeAd = null
        model.listener?.onLoad()
    }

    /**
     * Opening and clicking both mark the ad flags true; closing clears them.
     */
    override fun e() {
        AdLogger.e(AdRegistry.TAG, "loadNewAd: onAdOpened: Index -> $index")
        AdsConfig.rewardLoaded = true
        AdsConfig.adLoaded = true
    }

    override fun G() {
        AdLogger.e(AdRegistry.TAG, "loadNewAd: onAdClicked: Index -> $index")
        AdsConfig.rewardLoaded = true
        AdsConfig.adLoaded = true
    }

    override fun a() {
        AdLogger.e(AdRegistry.TAG, "loadNewAd: onAdClosed: Index -> $index")
        // The closed ad is dropped before the flags reset, so setEnabled never sees it.
        model.nativeAd = null

        AdsConfig.rewardLoaded = false
        AdsConfig.interstitialLoaded = false
        AdsConfig.adLoaded = false
        model.listener?.setEnabled()
    }

}
