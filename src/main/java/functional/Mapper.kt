/*
 * Declares a generic interface over T and V with no members.
 */
package functional

interface Mapper<T, V> {
}
