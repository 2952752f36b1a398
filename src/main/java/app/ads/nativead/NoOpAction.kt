/*
 * A shared do-nothing callback for parameters that need a () -> Unit.
 */
package app.ads.nativead

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
