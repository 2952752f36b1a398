/*
 * Tests CrashlyticsBridge. When handed an analytics connector, it registers a listener under an
 * origin and moves handlers waiting on DeferredAnalytics onto the messages that listener receives.
 * Its then turns a registration Bundle into a token or an IOException. The connector is a
 * reflection proxy that accepts a single origin.
 */
package app.rotation.analytics

import android.os.Bundle
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CrashlyticsBridgeTest {
    /**
     * Listeners that the proxy connector accepted, keyed by origin.
     */
    private val listeners = mutableMapOf<String, AnalyticsConnector.AnalyticsConnectorListener>()

    /**
     * Only a registration on acceptedOrigin is recorded and answered with a handle whose methods
     * return null. Every other call, including registration on any other origin, returns null.
     */
    private fun connector(acceptedOrigin: String?): AnalyticsConnector =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsConnector::class.java)) { _, method, args ->
            if (method.name == "registerAnalyticsConnectorListener" && args[0] == acceptedOrigin) {
                listeners[args[0] as String] = args[1] as AnalyticsConnector.AnalyticsConnectorListener
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsConnector.AnalyticsConnectorHandle::class.java)) { _, _, _ -> null }
            } else null
        } as AnalyticsConnector

    @Test
    fun registersOnTheLegacyOriginAndMovesPendingHandlers() {
        val proxy = DeferredAnalytics()
        val crumbs = mutableListOf<String>()
        proxy.pendingHandlers.add { crumbs.add(it) }
        CrashlyticsBridge(proxy).handle(Provider { connector("crash") })
        val extras = Bundle().apply { putString("name", "screen_view") }
        // A message named screen_view with no parameters reaches the pending handler as
        // "screen_view {}".
        listeners.getValue("crash").onMessageTriggered(1, extras)
        assertEquals(listOf("screen_view {}"), crumbs)
        assertNotNull(proxy.eventLogger)
    }

    @Test
    fun leavesTheProxyAloneWhenNoOriginRegisters() {
        val proxy = DeferredAnalytics()
        // With a null accepted origin, every registration returns null, and the bridge sets
        // neither field of the proxy.
        CrashlyticsBridge(proxy).handle(Provider { connector(null) })
        assertNull(proxy.breadcrumbSource)
        assertNull(proxy.eventLogger)
    }

    @Test
    fun mapsARegistrationResponseToItsToken() {
        // then needs no proxy: a registration_id gives the token, and the error RST gives an
        // IOException.
        val bridge = CrashlyticsBridge(Any())
        val ok = Bundle().apply { putString("registration_id", "token") }
        assertEquals("token", bridge.then(Tasks.forResult(ok)))
        val reset = Bundle().apply { putString("error", "RST") }
        assertEquals("INSTANCE_ID_RESET", assertThrows(IOException::class.java) { bridge.then(Tasks.forResult(reset)) }.message)
    }
}
