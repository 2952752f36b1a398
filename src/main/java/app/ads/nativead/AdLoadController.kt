/*
 * Handles a native ad load failure. It moves on to the next app-open ad ID, or, once every ID has
 * been tried, resets the shared index and reports failure to each registered slot.
 */
package app.ads.nativead

import android.content.Context
import android.widget.FrameLayout
import app.ads.AdsConfig
import com.google.android.gms.ads.nativead.NativeAd

class AdLoadController(
    private val context: Context,
    private val layout: FrameLayout?,
    private val preload: Boolean,
    private val startIndex: Int,
    private val onAdLoaded: ((Int, NativeAd?) -> Unit)?,
    private val onFailure: ((Int) -> Unit)?,
    private val onClosed: ((Int) -> Unit)?,
    private val adCount: Int
) : (Int) -> Unit {
    /**
     * The Int argument is unused; the choice depends only on the shared registry index and the
     * configured ID list.
     */
    override fun invoke(ignored: Int) {
        // All ad IDs tried: reset the index and notify the slots, otherwise try the next ID
        if (AdRegistry.currentIndex + 1 >= AdsConfig.appOpenAds.size) {
            AdRegistry.currentIndex = -1
            AdRegistry.slots.forEach { it.onAllFailed(adCount) }
        } else {
            AdRegistry.loadNewAd(
                context,
                layout,
                preload,
                startIndex,
                onAdLoaded,
                onFailure,
                onClosed,
            )
        }
    }
}
