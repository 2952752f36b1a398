// Stand-in for Lottie's point value parser: an array of numbers, each scaled.
package app.parser

object MultiDimensionalValueParser {
    @JvmField
    val instance = ValueParser { reader, scale ->
        val values = ArrayList<Float>()
        reader.beginArray()
        while (reader.hasNext()) values.add((reader.nextDouble() * scale).toFloat())
        reader.endArray()
        values
    }
}
