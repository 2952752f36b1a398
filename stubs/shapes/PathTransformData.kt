// Stand-in for Lottie's trim-path content: hidden flag and its start, end and offset values.
package shapes

class PathTransformData(val hidden: Boolean, val x: Value, val y: Value, val rotation: Value) {
    class Value(private val value: Float) {
        fun getValue(): Float = value
    }
}
