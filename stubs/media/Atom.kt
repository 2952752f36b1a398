// Stand-in for ExoPlayer's leaf atom: its payload bytes.
package media

class Atom(@JvmField val data: ByteArray)
