// Stand-in for Lottie's keyframes parser: one value, or an array of values, each read by the value parser.
package app.parser

import android.util.JsonToken
import app.json.Reader
import app.json.ReaderException
import app.model.ParseContext

object ObjectParser {
    fun parse(reader: Reader, context: ParseContext, scale: Float, parser: ValueParser, multiDimensional: Boolean): List<*> {
        try {
            if (multiDimensional || reader.peek() != JsonToken.BEGIN_ARRAY) {
                return listOf(parser.parse(reader, scale))
            }
            val values = ArrayList<Any>()
            reader.beginArray()
            while (reader.hasNext()) values.add(parser.parse(reader, scale))
            reader.endArray()
            return values
        } catch (e: Exception) {
            throw ReaderException("Unable to parse keyframes", e)
        }
    }
}
