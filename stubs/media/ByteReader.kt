// Stand-in for ExoPlayer's ParsableByteArray: a byte array read from a position up to a limit.
package media

import java.nio.charset.Charset

class ByteReader(private val data: ByteArray) {
    val limit: Int = data.size
    var position: Int = 0
        private set

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xFF

    fun readString(length: Int, charset: Charset): String {
        val text = String(data, position, length, charset)
        position += length
        return text
    }

    fun skipBytes(count: Int) = setPosition(position + count)

    fun setPosition(newPosition: Int) {
        require(newPosition in 0..limit) { "position $newPosition outside 0..$limit" }
        position = newPosition
    }
}
