/*
 * Forwards an ad-closed event for its fixed index to every registered slot.
 */
package app.ads.nativead

class AdClosedDispatcher(private val index: Int) : (Int) -> Unit {
    override fun invoke(ignored: Int) {
        AdRegistry.slots.forEach { it.onAdClosed(index) }
    }
}
