package app.ads.nativead

import a5.b_2
import app.ads.AdController

/**
 * Mutable per-slot state; adsID starts empty and listener starts null.
 */
internal data class NativeAdModel(
    var nativeAd: b_2? = null,
    var adsID: String = "",
    var listener: AdController? = null,
    var isAdLoadingRunning: Boolean = false,
)
