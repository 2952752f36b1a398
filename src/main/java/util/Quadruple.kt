/*
 * A four-value data class with equality, hashing and destructuring by position.
 */
package util

data class Quadruple<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)
