/*
 * Registers the container and its load and fail callbacks in the shared AdRegistry, then walks ad
 * units by index from 0, building one AdLoadController per index.
 */
package nativead

import android.app.Activity
import android.widget.FrameLayout
import app.ads.AdSize
import app.ads.nativead.AdClosedDispatcher
import app.ads.nativead.AdLoadController
import app.ads.nativead.AdLoadedDispatcher
import app.ads.nativead.AdRegistry
import app.ads.nativead.AdSlot
import app.ads.AdsConfig

/**
 * Loads a native ad into a container; when none loads, the container collapses and onFailed runs.
 */
class NativeAdLoader(private val activity: Activity) {
    fun load(
        size: AdSize,
        container: FrameLayout,
        preload: Boolean,
        onLoaded: () -> Unit,
        onFailed: () -> Unit,
        onClicked: () -> Unit,
    ) {
        AdRegistry.slots.add(AdSlot(container, onLoaded, onFailed))
        // An object rather than a lambda, so that this is the function itself and each controller
        // can start the next index. Each controller also gets the size of AdsConfig.appOpenAds.
        val next = object : (Int) -> Unit {
            override fun invoke(index: Int) {
                AdLoadController(
                    activity, container, preload, 0,
                    { adIndex, ad -> if (ad != null) AdLoadedDispatcher(adIndex, ad) },
                    this, AdClosedDispatcher(index), AdsConfig.appOpenAds.size,
                ).invoke(index)
            }
        }
        next(0)
    }
}
