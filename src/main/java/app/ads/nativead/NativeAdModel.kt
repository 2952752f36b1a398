/*
 * Holds mutable state for one load: the current native ad, its ID, the owning controller and an
 * in-progress flag.
 */
package app.ads.nativead

import app.ads.AdController
import com.google.android.gms.ads.nativead.NativeAd

internal data class NativeAdModel(
    var nativeAd: NativeAd? = null,
    var adsID: String = "",
    var listener: AdController? = null,
    var isAdLoadingRunning: Boolean = false,
)
