/*
 * A singleton callback whose invocation does nothing and fits any () -> Unit parameter.
 */
package app.ads

object AdLoadedCallback : () -> Unit {
    override fun invoke() {
    }
}
