// Stand-in for ExoPlayer's Format.Builder (the fields the caption-descriptor parser sets).
package media

class FormatBuilder {
    var sampleMimeType: String? = null
    var language: String? = null
    var accessibilityChannel: Int = -1
    var initializationData: List<ByteArray>? = null
}
