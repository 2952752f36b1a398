// Stand-in for a Play services value supplier run under a binder identity.
package app.flags

fun interface ValueSupplier {
    fun get(): Any?
}
