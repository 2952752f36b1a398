// Stand-in for Guava's Splitter on one separator character.
package app.component

/**
 * Unlike Guava's Splitter, this only holds the separator and cannot split.
 */
class Splitter(val separator: Char)
