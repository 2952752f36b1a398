// Stand-in for Lottie's default (float) value parser.
package app.defaults

import app.parser.ValueParser

object Defaults {
    @JvmField
    val instance = ValueParser { reader, scale -> (reader.nextDouble() * scale).toFloat() }
}
