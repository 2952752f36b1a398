// Stand-in for Guava's splitting iterator: the pieces of a text between separators.
package app.component

class CharSequenceIterator(private val splitter: Splitter, private val sequence: CharSequence) : Iterator<String> {
    private var start = 0

    override fun hasNext() = start <= sequence.length

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        var end = start
        while (end < sequence.length && sequence[end] != splitter.separator) end++
        val piece = sequence.substring(start, end)
        start = end + 1
        return piece
    }
}
