/*
 * One class serves three callback roles, and each role casts the single target to what it needs.
 * As a fragment result listener, it reads an Orientation from the result bundle and passes it to a
 * function target. As a deferred analytics handler, it registers an OriginEventListener with the
 * connector, trying the "clx" origin and then "crash". On success it wires one BreadcrumbReceiver
 * and one BlockingEventLogger into both the listener and the DeferredAnalytics target. As a task
 * continuation, it maps a response bundle to a token or an IOException and never touches target.
 */
package app.rotation.analytics

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentResultListener
import breadcrumbs.BreadcrumbReceiver
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import app.orientation.Orientation
import eventlog.BlockingEventLogger
import events.ConnectorEventLogger
import logging.CrashLogger
import java.io.IOException

/**
 * Shared callback: what [target] holds depends on the interface this instance is invoked through
 * (an orientation listener for fragment results, a deferred analytics proxy for the analytics handler).
 */
class CrashlyticsBridge(val target: Any) :
    Deferred.DeferredHandler<AnalyticsConnector>,
    Continuation<Bundle, String>,
    FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        @Suppress("UNCHECKED_CAST")
        val listener = target as (Orientation) -> Unit
        // A missing key or a value of another type makes this cast throw before the listener runs.
        val orientation = result.getSerializable("RESULT_ORIENTATION") as Orientation

        listener(orientation)
    }

    override fun handle(provider: Provider<AnalyticsConnector>) {
        val proxy = target as DeferredAnalytics
        val logger = CrashLogger.instance
        logger.debug("AnalyticsConnector now available.")
        // The event logger wraps the connector now, but it is handed out only if a listener
        // registration succeeds.
        val connector = provider.get()
        val eventLogger = ConnectorEventLogger(connector, 19)
        val listener = OriginEventListener()

        // Prefer the Crashlytics origin, fall back to the legacy one.
        var handle = connector.registerAnalyticsConnectorListener("clx", listener)
        // A null handle means the connector refused this origin. The debug message is built only
        // when that log level is enabled.
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
            }
            handle = connector.registerAnalyticsConnectorListener("crash", listener)
            // The upgrade warning is logged only when the fallback origin accepted the listener.
            if (handle != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }

        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.")
            val receiver = BreadcrumbReceiver(20)
            val blockingLogger = BlockingEventLogger(eventLogger)
            // The pending handlers are copied and both objects swap their receivers under the
            // proxy's monitor, so code that also locks proxy never sees them half wired.
            synchronized(proxy) {
                // Handlers queued before the connector arrived are moved onto the receiver before
                // it is published.
                for (handler in proxy.pendingHandlers) {
                    receiver.register(handler)
                }
                listener.breadcrumbReceiver = receiver
                listener.eventReceiver = blockingLogger
                proxy.breadcrumbSource = receiver
                proxy.eventLogger = blockingLogger
            }
        } else {
            // Reached only when both "clx" and "crash" returned null.
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }

    override fun then(task: Task<Bundle>): String {
        // A task that failed with an IOException rethrows it here unchanged, and a null result is
        // reported as SERVICE_NOT_AVAILABLE.
        val bundle = task.getResult(IOException::class.java) ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // "registration_id" wins, and "unregistered" is returned as the token when it is absent.
        // For example, {unregistered="abc"} returns "abc", while {error="X"} throws
        // IOException("X").
        var token = bundle.getString("registration_id")
        if (token == null) {
            token = bundle.getString("unregistered")
            if (token == null) {
                val error = bundle.getString("error")
                // "RST" is checked before the generic error, so it becomes INSTANCE_ID_RESET and
                // not IOException("RST").
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                // A bundle with none of the three keys is logged with a stack trace and then
                // treated as the service being unavailable.
                Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return token
    }
}
