// Stand-in for Firebase Crashlytics' breadcrumb event receiver: turns analytics events into breadcrumbs for its handlers.
package breadcrumbs

import android.os.Bundle

class BreadcrumbReceiver(val kind: Int) {
    private val handlers = mutableListOf<(String) -> Unit>()

    fun register(handler: (String) -> Unit) {
        handlers.add(handler)
    }

    fun onEvent(name: String, params: Bundle) {
        val text = "$name " + params.keySet().sorted().joinToString(",", "{", "}") { "$it=${params.get(it)}" }
        handlers.forEach { it(text) }
    }
}
