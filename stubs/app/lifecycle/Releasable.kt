// Stand-in for a library release callback.
package app.lifecycle

interface Releasable {
    fun release()
}
