package com.belbefen.rotationcontrol.service

import android.content.Intent
import android.os.Looper
import android.view.WindowManager
import app.design.OrientationPreference
import app.orientation.Orientation
import com.belbefen.rotationcontrol.App
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Runs MainService for the starts the app asks for, as the system would, and reads its overlay. */
class ServiceRunner(private val app: App) {
    private var service: ServiceController<MainService>? = null

    /** Waits for [get] to give a value, letting the main looper and the repository's scope run. */
    fun <T> await(get: () -> T?): T {
        // 200 rounds of 25 ms give roughly five seconds before failing.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** Runs the service with the latest start the app asked for once it holds [expected], as the system would. */
    @Suppress("DEPRECATION")
    fun runLatestStart(expected: Orientation) {
        var latest: Intent? = null
        val intent = await {
            // Takes every start queued so far and keeps only the last; earlier ones are dropped.
            generateSequence { shadowOf(app).nextStartedService }.forEach { latest = it }
            // If the last start does not hold [expected] yet, await retries, and a later start may
            // still replace it.
            latest?.takeIf {
                val state = it.getSerializableExtra("EXTRA_STATE_ORIENTATION") as Orientation
                val stored = it.getParcelableExtra<OrientationPreference>("EXTRA_ORIENTATION_SETTINGS")!!.orientation
                (if (state != Orientation.INVALID) state else stored) == expected
            }
        }
        // The controller is reused, so later starts reach the same service instance and create()
        // runs only once.
        service = service?.withIntent(intent)?.startCommand(0, 1)
            ?: Robolectric.buildService(MainService::class.java, intent).create().startCommand(0, 1)
        assertEquals(expected.value, overlayOrientation())
    }

    fun overlayOrientation(): Int {
        val views = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views
        // single() fails when the overlay is missing or was added twice.
        return (views.single().layoutParams as WindowManager.LayoutParams).screenOrientation
    }

}
