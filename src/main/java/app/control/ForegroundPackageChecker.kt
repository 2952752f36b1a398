/*
 * Detects which app is in front by reading usage-stats events, and calls onChange only when the
 * package differs from the last one seen. start registers a screen on/off receiver and posts
 * PollingTask, which checks and then reposts itself every second. Screen-off cancels the pending
 * poll and screen-on restarts it after one second. stop clears the flag, drops queued polls and
 * unregisters the receiver, so start and stop must alternate. The last query time and package live
 * in the companion, so every instance in the process shares them.
 */
package app.control

import android.annotation.SuppressLint
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import app.rotation.permission.OverlayPermissionHelper
import java.util.concurrent.TimeUnit

class ForegroundPackageChecker(
    private val context: Context,
    private val onChange: (String) -> Unit
) {
    companion object {
        private val screenOnDelayMillis = TimeUnit.SECONDS.toMillis(1)
        private val recentWindowMillis = TimeUnit.MINUTES.toMillis(5)
        private val maxWindowMillis = TimeUnit.HOURS.toMillis(1)

        /**
         * Zero means no query yet, so the first window spans far more than five minutes and takes
         * the fallback path below.
         */
        private var lastQueryTime = 0L
        private var lastPackage = ""
    }

    @SuppressLint("InlinedApi")
    private val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

    private val handler = Handler(Looper.getMainLooper())

    private val pollingTask = PollingTask()

    private val screenReceiver = ScreenOnReceiver()

    /**
     * Both the task and the receiver check this, so callbacks that are already queued do nothing
     * after stop.
     */
    private var polling = true

    /** Polls every second while the screen is on, until [stop]. */
    fun start() {
        polling = true
        context.registerReceiver(screenReceiver, IntentFilter(Intent.ACTION_SCREEN_ON).apply { addAction(Intent.ACTION_SCREEN_OFF) })
        handler.post(pollingTask)
    }

    fun stop() {
        polling = false
        handler.removeCallbacks(pollingTask)
        context.unregisterReceiver(screenReceiver)
    }

    fun checkForegroundPackage() {
        // Without usage access the stored time and package stay untouched.
        if (!OverlayPermissionHelper.hasUsageStatsAccess(context)) {
            return
        }

        val oldLastPackage = lastPackage

        val currentTime = System.currentTimeMillis()
        val oldLastQueryTime = lastQueryTime
        lastQueryTime = currentTime

        // The window reaches 2000 ms behind the previous query so that events logged near the
        // boundary are not missed. For example, previous query 10,000 and now 11,000 give a start
        // of 8,000. The 3,000 ms span is under five minutes, so a single query covers it.
        val startTime = oldLastQueryTime - 2000
        val packageName = if (currentTime - startTime < recentWindowMillis) {
            queryForegroundPackage(startTime, currentTime)
        } else {
            val recentStart = currentTime - recentWindowMillis
            val maxStart = currentTime - maxWindowMillis
            queryForegroundPackage(recentStart, currentTime) ?: queryForegroundPackage(maxOf(startTime, maxStart), recentStart)
        } ?: return

        if (packageName == oldLastPackage) {
            return
        }

        lastPackage = packageName

        onChange.invoke(packageName)
    }

    /**
     * Returns the package of the latest ACTIVITY_RESUMED event in the range, skipping "android";
     * any exception gives null.
     */
    private fun queryForegroundPackage(beginTime: Long, endTime: Long): String? {
        return runCatching {
            val events = usageStatsManager.queryEvents(beginTime, endTime)
            sequence {
                // One Event object is refilled for each event, and lastOrNull drains the whole
                // sequence to reach the newest match.
                val event = UsageEvents.Event()
                while (events.getNextEvent(event)) {
                    if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED && event.packageName != "android") {
                        yield(event.packageName)
                    }
                }
            }.lastOrNull()
        }.getOrNull()
    }

    inner class ScreenOnReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (!polling) {
                return
            }

            // Removing first on both actions keeps at most one polling loop queued.
            handler.removeCallbacks(pollingTask)

            if (intent.action == Intent.ACTION_SCREEN_ON) {
                handler.postDelayed(pollingTask, screenOnDelayMillis)
            }
        }
    }

    inner class PollingTask : Runnable {
        override fun run() {
            if (!polling) {
                return
            }

            checkForegroundPackage()

            // The one-second screen-on delay doubles as the polling interval.
            handler.postDelayed(this, screenOnDelayMillis)
        }
    }
}
