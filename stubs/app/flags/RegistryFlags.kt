// Stand-in for a phenotype flags holder whose supplier gives the current registry flag values.
package app.flags

import java.util.function.Supplier

class RegistryFlags(values: RegistrySource) {
    val supplier: Supplier<Any> = Supplier { values }

    companion object {
        @JvmField
        val instance = RegistryFlags { true }
    }
}
