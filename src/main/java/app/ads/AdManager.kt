package app.ads

import android.app.Activity
import app.rotation.util.AdUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Interstitials before a user action: the action runs once the ad is closed, or at once when no ad
 * can be shown (ads gated off, or the ad service fills none).
 */
object AdManager {
    /**
     * With ads gated off, onDone runs at once, before this returns.
     */
    fun showInterstitial(activity: Activity, placement: String, onDone: () -> Unit) {
        if (!AdUtils.isAdEnabled(activity)) {
            onDone()
            return
        }
        // From here onDone runs from the listener, once the ad closes or fails to load.
        InterstitialAd.load(activity, placement, InterstitialListener(onDone))
    }
}

/**
 * Closing and failing to load both continue the action, so neither leaves it waiting.
 */
private class InterstitialListener(private val onDone: () -> Unit) : AdListener() {
    override fun onAdClosed() = onDone()

    override fun onAdFailedToLoad(error: LoadAdError) = onDone()
}
