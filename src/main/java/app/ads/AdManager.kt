package app.ads

import android.app.Activity
import app.rotation.util.AdUtils
import m4.c_2
import m4.j_2
import w4.a_2

/**
 * Interstitials before a user action: the action runs once the ad is closed, or at once when no ad
 * can be shown (ads gated off, or the ad service fills none).
 */
object AdManager {
    fun showInterstitial(activity: Activity, placement: String, onDone: () -> Unit) {
        if (!AdUtils.isAdEnabled(activity)) {
            onDone()
            return
        }
        a_2.load(activity, placement, InterstitialListener(onDone))
    }
}

private class InterstitialListener(private val onDone: () -> Unit) : c_2() {
    override fun a() = onDone()

    override fun b(error: j_2) = onDone()
}
