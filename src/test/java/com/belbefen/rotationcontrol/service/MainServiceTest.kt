package com.belbefen.rotationcontrol.service

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.datastore.preferences.core.edit
import app.design.OrientationPreference
import app.design.OrientationWhenPowerConnectedUpdate
import app.orientation.Orientation
import app.rotation.spec.OrientationButtonSpecs
import com.belbefen.rotationcontrol.App
import com.belbefen.rotationcontrol.R
import com.belbefen.rotationcontrol.view.widget.WidgetProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The service as the app runs it: the settings flow starts it, broadcasts and power change it. */
@RunWith(RobolectricTestRunner::class)
class MainServiceTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val repository = app.preferenceRepository
    private var service: ServiceController<MainService>? = null

    /** Waits for [get] to give a value, letting the main looper and the repository's scope run. */
    private fun <T> await(get: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** Runs the service with the latest start the app asked for once it holds [expected], as the system would. */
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
        assertEquals(expected.value, overlayOrientation())
    }

    private fun overlayOrientation(): Int {
        val views = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views
        return (views.single().layoutParams as WindowManager.LayoutParams).screenOrientation
    }

    @Test
    fun enablingStartsTheServiceAndANotificationButtonChangesTheOrientation() = runBlocking {
        repository.orientationRepository.updateOrientation(Orientation.LANDSCAPE)
        runLatestStart(Orientation.LANDSCAPE)

        val notification = await { shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.firstOrNull() }
        val buttons = notification.contentView.apply(app, FrameLayout(app))
        val portrait = repository.designSettings.first().orientations.indexOf(Orientation.PORTRAIT)
        buttons.findViewById<ViewGroup>(OrientationButtonSpecs.buttons[portrait].buttonId).performClick()
        runLatestStart(Orientation.PORTRAIT)
        assertEquals(Orientation.PORTRAIT, repository.orientationSettings.first().orientation)

        while (shadowOf(app).nextStoppedService != null) continue
        repository.orientationRepository.updateEnabled(false)
        assertNotNull(await { shadowOf(app).nextStoppedService })
    }

    @Test
    fun chargingSwitchesToTheChargingOrientationAndBack() = runBlocking {
        repository.orientationRepository.dataStore.edit(OrientationWhenPowerConnectedUpdate(Orientation.REVERSE_PORTRAIT))
        repository.orientationRepository.updateOrientation(Orientation.LANDSCAPE)
        runLatestStart(Orientation.LANDSCAPE)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        runLatestStart(Orientation.REVERSE_PORTRAIT)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        runLatestStart(Orientation.LANDSCAPE)
    }

    @Test
    fun aWidgetUpdateMarksTheCurrentOrientation() = runBlocking {
        repository.orientationRepository.updateOrientation(Orientation.LANDSCAPE)
        val design = repository.designSettings.first()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(WidgetProvider::class.java, R.layout.layout_notification)
        val selected = design.orientations.indexOf(Orientation.LANDSCAPE)
        val shape = await {
            widgets.getViewFor(id).findViewById<android.widget.ImageView>(OrientationButtonSpecs.buttons[selected].shapeId)
                .takeIf { it.colorFilter != null }
        }
        assertEquals(android.graphics.PorterDuffColorFilter(design.backgroundSelected, android.graphics.PorterDuff.Mode.SRC_ATOP), shape.colorFilter)
    }
}
