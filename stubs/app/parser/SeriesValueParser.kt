// Stand-in for Lottie's float value parser.
package app.parser

object SeriesValueParser {
    @JvmField
    val instance = ValueParser { reader, scale -> (reader.nextDouble() * scale).toFloat() }
}
