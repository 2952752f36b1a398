package runtime

import kotlin.jvm.internal.markers.KMappedMarker as Marker
import java.util.NoSuchElementException

class ArrayIterator<T>(
    val array: Array<out T>
) : Iterator<T>, Marker {
    var index = 0

    override fun hasNext() = index < array.size

    override fun next(): T {
        try {
            return array[index++] // may throw ArrayIndexOutOfBoundsException
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
