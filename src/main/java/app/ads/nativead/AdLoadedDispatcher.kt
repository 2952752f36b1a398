/*
 * Broadcasts a loaded native ad and its index unchanged to every registered slot.
 */
package app.ads.nativead

import com.google.android.gms.ads.nativead.NativeAd

object AdLoadedDispatcher : (Int, NativeAd) -> Unit {
    override fun invoke(index: Int, nativeAd: NativeAd) {
        AdRegistry.slots.forEach { it.loadedDispatcher(index, nativeAd) }
    }
}
