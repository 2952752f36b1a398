// Stand-in for Lottie's JSON reader, on the platform's JsonReader.
package app.json

import android.util.JsonReader
import android.util.JsonToken

open class Reader(input: java.io.Reader) {
    private val json = JsonReader(input)

    fun peek(): JsonToken = json.peek()

    fun beginArray() = json.beginArray()

    fun endArray() = json.endArray()

    fun hasNext(): Boolean = json.hasNext()

    fun nextDouble(): Double = json.nextDouble()
}
