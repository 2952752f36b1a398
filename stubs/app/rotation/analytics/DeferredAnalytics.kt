// Stand-in for Firebase Crashlytics' deferred analytics proxy: keeps breadcrumb handlers until analytics is available.
package app.rotation.analytics

import breadcrumbs.BreadcrumbReceiver
import eventlog.BlockingEventLogger

class DeferredAnalytics {
    val pendingHandlers = mutableListOf<(String) -> Unit>()
    var breadcrumbSource: BreadcrumbReceiver? = null
    var eventLogger: BlockingEventLogger? = null
}
