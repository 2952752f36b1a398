package app.ads.nativead

import a5.b_2

/**
 * Forwards a loaded ad and its index to every registered slot, in registry order.
 */
object AdLoadedDispatcher : (Int, b_2) -> Unit {
    override fun invoke(index: Int, nativeAd: b_2) {
        AdRegistry.slots.forEach { it.loadedDispatcher(index, nativeAd) }
    }
}
