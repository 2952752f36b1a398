/*
 * Holds a mutable list of entries and does two separate jobs with it. One job applies each visible
 * PathTransformData entry to a Path, from the last entry to the first. The other parses a
 * descriptor loop from an Atom's bytes into Format objects. Both jobs use the shared tracks list:
 * transformPath reads it, and parseCaptionTracks returns it when the data has no caption
 * descriptor.
 */
package viewmodel

import android.graphics.Path
import android.support.v4.media.MediaParam
import graphics.PathTransform
import media.Atom
import media.ByteReader
import media.Format
import media.FormatBuilder
import media.TextCharsets
import shapes.PathTransformData
import java.util.Collections

class CaptionTrackCollection(
    val tracks: MutableList<Any?>
) {
    /**
     * Both arguments are ignored, and the collection starts with an empty list.
     */
    constructor(i: Int, mediaParam: MediaParam) : this(mutableListOf())

    fun addTrack(trackOutput: PathTransformData) {
        tracks.add(trackOutput)
    }

    fun transformPath(path: Path) {
        for (i in tracks.size - 1 downTo 0) {
            val trackOutput = this.tracks.get(i) as PathTransformData?
            if (trackOutput != null && !trackOutput.hidden) {
                // x and y are divided by 100 and rotation by 360 before the call, so a rotation of
                // 90 is passed as 0.25.
                PathTransform.recycle(
                    path,
                    trackOutput.x.getValue() / 100f,
                    trackOutput.y.getValue() / 100f,
                    trackOutput.rotation.getValue() / 360f
                )
            }
        }
    }

    /**
     * Each descriptor is one tag byte, one length byte and then a body. Only tag 134 is decoded,
     * and every other body is skipped.
     */
    fun parseCaptionTracks(atom: Atom): List<Any?> {
        val data = ByteReader(atom.data)
        var formats: MutableList<Any?> = tracks
        while (data.limit - data.position > 0) {
            val descriptorTag: Int = data.readUnsignedByte()
            val descriptorLength: Int = data.readUnsignedByte()
            // The end position is fixed before the body is read, so setPosition below skips any
            // bytes the decoder did not read.
            val nextDescriptorPosition: Int = data.position + descriptorLength
            // Caption service descriptor
            if (descriptorTag == 134) {
                val list = ArrayList<Any?>()
                // Every tag 134 descriptor replaces the result with a new list, so only the last
                // one found is returned.
                formats = list
                // Only the low 5 bits count, so a byte of 0xE3 gives 3 entries of 6 bytes each.
                val atomTypeDescriptorsCount: Int = (data.readUnsignedByte()) and 31
                for (entry in 0..atomTypeDescriptorsCount - 1) {
                    val language: String = data.readString(3, TextCharsets.UTF8_CHARSET)
                    val atomTypeDescriptor: Int = data.readUnsignedByte()
                    val isCea708: Boolean = (atomTypeDescriptor and 128) != 0
                    val channelNumber: Int
                    val mimeType: String
                    if (isCea708) {
                        // With the high bit set, the low 6 bits give the channel: 0x85 is a 708
                        // entry on channel 5.
                        channelNumber = atomTypeDescriptor and 63
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        channelNumber = 1
                    }
                    val easyTransfer: Byte = data.readUnsignedByte().toByte()
                    data.skipBytes(1)
                    val initializationData: List<ByteArray>? = if (isCea708) {
                        Collections.singletonList(
                            if ((easyTransfer.toInt() and 64) != 0) byteArrayOf(1) else byteArrayOf(0)
                        )
                    } else {
                        null
                    }
                    val builder = FormatBuilder()
                    builder.sampleMimeType = mimeType
                    builder.language = language
                    builder.accessibilityChannel = channelNumber
                    builder.initializationData = initializationData
                    list.add(Format(builder))
                }
            }
            data.setPosition(nextDescriptorPosition)
        }
        return formats
    }
}
