// Stand-in for Firebase Crashlytics' analytics listener: passes each triggered event to its receivers.
package app.rotation.analytics

import android.os.Bundle
import breadcrumbs.BreadcrumbReceiver
import com.google.firebase.analytics.connector.AnalyticsConnector
import eventlog.BlockingEventLogger

class OriginEventListener : AnalyticsConnector.AnalyticsConnectorListener {
    var breadcrumbReceiver: BreadcrumbReceiver? = null
    var eventReceiver: BlockingEventLogger? = null

    override fun onMessageTriggered(id: Int, extras: Bundle?) {
        val name = extras?.getString("name") ?: return
        val params = extras.getBundle("params") ?: Bundle()
        // Both receivers get each event here, while Crashlytics picks one of them by the event's
        // origin.
        eventReceiver?.onEvent(name, params)
        breadcrumbReceiver?.onEvent(name, params)
    }
}
