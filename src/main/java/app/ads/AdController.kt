/*
 * Declares the callbacks an ad host implements for its lifecycle, for enabling, and for ad
 * delivery; calling setEnabled with no argument passes false.
 */
package app.ads

import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

interface AdController {

    fun onPrepare()
    fun onRelease()
    fun onAdLoaded(nativeAd: NativeAd)
    fun setCallback(callback: AppOpenAd)
    fun setEnabled(enabled: Boolean = false)
    fun onLoadFailed()
    fun setBannerListener(listener: InterstitialAd)
}
