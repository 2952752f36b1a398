// Stand-in for Firebase Crashlytics' origin event logger: logs events through the analytics connector as "clx".
package events

import android.os.Bundle
import com.google.firebase.analytics.connector.AnalyticsConnector

class ConnectorEventLogger(private val connector: AnalyticsConnector, val kind: Int) {
    fun logEvent(name: String, params: Bundle?) {
        connector.logEvent("clx", name, params)
    }
}
