// Stand-in for a phenotype flags object read through getRegistry().
package app.flags

fun interface RegistrySource {
    fun getRegistry(): Any
}
