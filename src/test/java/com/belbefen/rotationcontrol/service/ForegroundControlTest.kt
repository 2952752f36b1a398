/*
 * Robolectric test of orientation by foreground app. One package gets a stored orientation in the
 * database, the cache is loaded and usage-stats access is granted. Usage events then bring apps to
 * the front while ServiceRunner checks the orientation each new service start applies.
 */
package com.belbefen.rotationcontrol.service

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.os.Looper
import android.os.Process
import app.control.ForegroundPackageSettings
import app.orientation.Orientation
import com.belbefen.rotationcontrol.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import packagesettings.PackageSettingEntity
import java.time.Duration

/** Control by the foreground app: the service follows the stored orientation of the app in front. */
@RunWith(RobolectricTestRunner::class)
class ForegroundControlTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val runner = ServiceRunner(app)

    /**
     * Records a resume of pkg now, then lets two seconds of delayed main-looper work run so the
     * service can act on the new event.
     */
    private fun bringToFront(pkg: String) {
        shadowOf(app.getSystemService(UsageStatsManager::class.java))
            .addEvent(pkg, System.currentTimeMillis(), UsageEvents.Event.ACTIVITY_RESUMED)
        repeat(2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
    }

    @Test
    fun theAppInFrontGetsItsStoredOrientationAndAnotherAppTheDefault() = runBlocking {
        // The insert runs on the IO dispatcher, off the test thread.
        withContext(Dispatchers.IO) {
            ForegroundPackageSettings.database.packageSettingsDao().insert(PackageSettingEntity("org.example.video", Orientation.LANDSCAPE.value))
        }
        ForegroundPackageSettings.initialize()
        // Waits until initialize has put the stored value into the cache.
        runner.await { ForegroundPackageSettings.orientationCache["org.example.video"] }
        // Grants the usage-stats app op so the app may read usage events.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        app.preferenceRepository.orientationRepository.updateOrientation(Orientation.PORTRAIT)
        runner.runLatestStart(Orientation.PORTRAIT)

        // The app in front has a stored row, so its LANDSCAPE wins over the PORTRAIT default; the
        // notes app has no row and falls back to PORTRAIT.
        bringToFront("org.example.video")
        runner.runLatestStart(Orientation.LANDSCAPE)

        bringToFront("org.example.notes")
        runner.runLatestStart(Orientation.PORTRAIT)
    }
}
