/*
 * Keeps a pool of slots waiting for a native ad and loads configured ad ids one at a time. Each
 * loadNewAd call moves a shared index forward into AdsConfig.appOpenAds and marks that model as
 * loading. It then attaches a controller that passes the model's events on with the index, and
 * starts an AdLoader. A slot leaves the pool once it learns of a load or of total failure.
 */
package app.ads.nativead

import android.content.Context
import android.widget.FrameLayout
import app.ads.AdsConfig
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The native-ad pool: loads the ad ids of AdsConfig.appOpenAds in turn and tells every waiting
 * slot the outcome.
 */
internal object AdRegistry {
    const val TAG = "NativeAd"
    /**
     * Copy-on-write, so a slot can remove itself while another caller is iterating the list.
     */
    val slots = CopyOnWriteArrayList<AdSlot>()
    /**
     * Index of the last model loadNewAd used. It starts at -1, so the first load takes index 0.
     */
    var currentIndex = -1

    fun loadNewAd(
        context: Context,
        layout: FrameLayout?,
        preload: Boolean,
        startIndex: Int,
        onAdLoaded: ((Int, NativeAd?) -> Unit)?,
        onFailure: ((Int) -> Unit)?,
        onClosed: ((Int) -> Unit)?,
    ) {
        // Pre-increment, so each call moves to the next model. After two calls have used 0 and 1,
        // the third uses 2.
        val index = ++currentIndex
        val model = AdsConfig.appOpenAds[index]
        model.isAdLoadingRunning = true
        // Set before the load starts so the model's events reach these callbacks tagged with this
        // index.
        model.listener = NativeAdController(index, onAdLoaded, onFailure, onClosed)
        AdLoader(context, model.adsID, IndexedAdListener(model, index)).loadAd()
    }
}

/**
 * One container waiting for a native ad.
 */
internal class AdSlot(
    private val container: FrameLayout,
    private val onLoaded: () -> Unit,
    private val onFailed: () -> Unit,
) {
    fun onAdClosed(index: Int) {}

    /**
     * Leaves the pool and hides its emptied container before telling the caller.
     */
    fun onAllFailed(adCount: Int) {
        AdRegistry.slots.remove(this)
        container.removeAllViews()
        container.visibility = FrameLayout.GONE
        onFailed()
    }

    fun loadedDispatcher(index: Int, nativeAd: NativeAd) {
        AdRegistry.slots.remove(this)
        onLoaded()
    }
}

/**
 * Routes one model's ad events: loaded, failed (try the next id), closed.
 */
internal class NativeAdController(
    private val index: Int,
    private val onAdLoaded: ((Int, NativeAd?) -> Unit)?,
    private val onFailure: ((Int) -> Unit)?,
    private val onClosed: ((Int) -> Unit)?,
) : app.ads.AdController {
    override fun onPrepare() {}
    override fun onRelease() {}
    override fun onAdLoaded(nativeAd: NativeAd) {
        onAdLoaded?.invoke(index, nativeAd)
    }
    override fun setCallback(callback: AppOpenAd) {}
    override fun setEnabled(enabled: Boolean) {
        onClosed?.invoke(index)
    }
    override fun onLoadFailed() {
        onFailure?.invoke(index)
    }
    override fun setBannerListener(listener: InterstitialAd) {}
}
