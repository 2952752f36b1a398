// Stand-in for a phenotype flags holder whose supplier gives the current analytics flag values.
package app.flags

import java.util.function.Supplier

class Analytics(values: AnalyticsType) {
    val supplier: Supplier<Any> = Supplier { values }

    companion object {
        @JvmField
        val instance = Analytics { true }
    }
}
