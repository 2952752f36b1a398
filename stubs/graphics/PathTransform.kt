// Stand-in for Lottie's trim-path helper: keeps the part of a path between two fractions, shifted by an offset.
package graphics

import android.graphics.Path
import android.graphics.PathMeasure

object PathTransform {
    @JvmStatic
    fun recycle(path: Path, start: Float, end: Float, offset: Float) {
        val measure = PathMeasure(path, false)
        val length = measure.length
        val span = Math.abs(end - start)
        if (length <= 0f || span >= 1f) return
        val from = (((minOf(start, end) + offset) * length) % length + length) % length
        val to = from + span * length
        val trimmed = Path()
        measure.getSegment(from, minOf(to, length), trimmed, true)
        if (to > length) measure.getSegment(0f, to - length, trimmed, true)
        path.set(trimmed)
    }
}
