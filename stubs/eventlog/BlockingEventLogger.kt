// Stand-in for Firebase Crashlytics' blocking event logger: logs an event and waits briefly until analytics echoes it back.
package eventlog

import android.os.Bundle
import events.ConnectorEventLogger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class BlockingEventLogger(private val logger: ConnectorEventLogger) {
    private var latch: CountDownLatch? = null

    fun logEvent(name: String, params: Bundle?): Boolean {
        val waiting = CountDownLatch(1)
        synchronized(this) { latch = waiting }
        logger.logEvent(name, params)
        return waiting.await(500, TimeUnit.MILLISECONDS)
    }

    fun onEvent(name: String, params: Bundle) {
        // Any echoed event ends the wait in this stub, unlike Crashlytics, which counts down only
        // for its "_ae" event.
        synchronized(this) { latch }?.countDown()
    }
}
