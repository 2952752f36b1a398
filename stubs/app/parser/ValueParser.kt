// Stand-in for Lottie's value parser: reads one keyframe value, scaled.
package app.parser

import app.json.Reader

fun interface ValueParser {
    fun parse(reader: Reader, scale: Float): Any
}
