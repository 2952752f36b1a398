package com.belbefen.rotationcontrol.service

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.view.WindowManager
import app.control.ForegroundPackageSettings
import app.design.OrientationPreference
import app.orientation.Orientation
import com.belbefen.rotationcontrol.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import packagesettings.PackageSettingEntity
import java.time.Duration

/** Control by the foreground app: the service follows the stored orientation of the app in front. */
@RunWith(RobolectricTestRunner::class)
class ForegroundControlTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private var service: ServiceController<MainService>? = null

    private fun <T> await(get: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** Runs the latest start the app asked for once it holds [expected], as the system would. */
    @Suppress("DEPRECATION")
    private fun runLatestStart(expected: Orientation) {
        var latest: Intent? = null
        val intent = await {
            generateSequence { shadowOf(app).nextStartedService }.forEach { latest = it }
            latest?.takeIf {
                val state = it.getSerializableExtra("EXTRA_STATE_ORIENTATION") as Orientation
                val stored = it.getParcelableExtra<OrientationPreference>("EXTRA_ORIENTATION_SETTINGS")!!.orientation
                (if (state != Orientation.INVALID) state else stored) == expected
            }
        }
        service = service?.withIntent(intent)?.startCommand(0, 1)
            ?: Robolectric.buildService(MainService::class.java, intent).create().startCommand(0, 1)
        val views = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views
        assertEquals(expected.value, (views.single().layoutParams as WindowManager.LayoutParams).screenOrientation)
    }

    private fun bringToFront(pkg: String) {
        shadowOf(app.getSystemService(UsageStatsManager::class.java))
            .addEvent(pkg, System.currentTimeMillis(), UsageEvents.Event.ACTIVITY_RESUMED)
        repeat(2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
    }

    @Test
    fun theAppInFrontGetsItsStoredOrientationAndAnotherAppTheDefault() = runBlocking {
        withContext(Dispatchers.IO) {
            ForegroundPackageSettings.database.packageSettingsDao().insert(PackageSettingEntity("org.example.video", Orientation.LANDSCAPE.value))
        }
        ForegroundPackageSettings.initialize()
        await { ForegroundPackageSettings.orientationCache["org.example.video"] }
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        app.preferenceRepository.orientationRepository.updateOrientation(Orientation.PORTRAIT)
        runLatestStart(Orientation.PORTRAIT)

        bringToFront("org.example.video")
        runLatestStart(Orientation.LANDSCAPE)

        bringToFront("org.example.notes")
        runLatestStart(Orientation.PORTRAIT)
    }
}
