// Stand-in for ExoPlayer's Format, built from its builder.
package media

class Format(builder: FormatBuilder) {
    val sampleMimeType = builder.sampleMimeType
    val language = builder.language
    val accessibilityChannel = builder.accessibilityChannel
    val initializationData: List<ByteArray> = builder.initializationData ?: emptyList()
}
