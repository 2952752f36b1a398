// Stand-in for Guava's Splitter strategy.
package app.component

interface IteratorSplitter {
    fun splitToIterator(splitter: Splitter, sequence: CharSequence): Iterator<String>
}
