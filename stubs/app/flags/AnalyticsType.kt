// Stand-in for a phenotype flags object: fetch() reads its current value.
package app.flags

fun interface AnalyticsType {
    fun fetch(): Any
}
