// Stand-in for Lottie's integer value parser.
package app.parser

object AnimatedValueParser {
    @JvmField
    val instance = ValueParser { reader, scale -> Math.round(reader.nextDouble() * scale).toInt() }
}
