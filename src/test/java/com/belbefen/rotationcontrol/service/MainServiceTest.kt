/*
 * Tests MainService as the app drives it. Changing the stored settings makes the app start the
 * service, and ServiceRunner runs each start and checks the overlay's orientation. The tests then
 * click notification buttons, send power broadcasts or create a widget, and check the next start,
 * toast or view.
 */
package com.belbefen.rotationcontrol.service

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.datastore.preferences.core.edit
import app.design.OrientationWhenPowerConnectedUpdate
import app.design.WarnSystemRotateUpdater
import app.orientation.Orientation
import app.rotation.spec.OrientationButtonSpecs
import com.belbefen.rotationcontrol.App
import com.belbefen.rotationcontrol.R
import com.belbefen.rotationcontrol.view.widget.WidgetProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The service as the app runs it: the settings flow starts it, broadcasts and power change it. */
@RunWith(RobolectricTestRunner::class)
class MainServiceTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val repository = app.preferenceRepository
    /**
     * runLatestStart waits for the newest start whose orientation matches, taken from its state
     * extra or else its stored settings. It then runs that start and checks the overlay.
     */
    private val runner = ServiceRunner(app)

    @Test
    fun enablingStartsTheServiceAndANotificationButtonChangesTheOrientation() = runBlocking {
        repository.orientationRepository.updateOrientation(Orientation.LANDSCAPE)
        runner.runLatestStart(Orientation.LANDSCAPE)

        val notification = runner.await { shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.firstOrNull() }
        // The notification's RemoteViews are inflated into a fresh FrameLayout so its buttons can
        // be clicked.
        val buttons = notification.contentView.apply(app, FrameLayout(app))
        // Buttons are slots matched by position to the design settings' orientations list, so the
        // index of PORTRAIT there picks its button.
        val portrait = repository.designSettings.first().orientations.indexOf(Orientation.PORTRAIT)
        buttons.findViewById<ViewGroup>(OrientationButtonSpecs.buttons[portrait].buttonId).performClick()
        runner.runLatestStart(Orientation.PORTRAIT)
        assertEquals(Orientation.PORTRAIT, repository.orientationSettings.first().orientation)

        // Drains earlier stop records so that the next one seen comes from disabling.
        while (shadowOf(app).nextStoppedService != null) continue
        repository.orientationRepository.updateEnabled(false)
        assertNotNull(runner.await { shadowOf(app).nextStoppedService })
    }

    @Test
    fun choosingAutoWithTheSystemsAutoRotateOffWarnsOnlyWhileTheWarningIsOn() = runBlocking {
        // Turns the system's auto-rotate off.
        Settings.System.putInt(app.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
        repository.orientationRepository.updateOrientation(Orientation.LANDSCAPE)
        runner.runLatestStart(Orientation.LANDSCAPE)
        val notification = runner.await { shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.firstOrNull() }
        val auto = repository.designSettings.first().orientations.indexOf(Orientation.UNSPECIFIED)
        // Inflates the notification again on each call and clicks the auto slot.
        fun chooseAuto() = notification.contentView.apply(app, FrameLayout(app))
            .findViewById<ViewGroup>(OrientationButtonSpecs.buttons[auto].buttonId).performClick()

        for (warn in listOf(true, false)) {
            repository.menuPreferenceRepository.dataStore.edit(WarnSystemRotateUpdater(warn))
            // Waits until the held menu preferences show the new flag, so that the click reads it.
            runner.await { repository.menuPreferences.value.firstOrNull()?.takeIf { it.warnSystemRotate == warn } }
            // Clears earlier toasts so the check sees only the one from this click.
            ShadowToast.reset()
            chooseAuto()
            // Runs the posted toast before it is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (warn) assertEquals(app.getString(R.string.toast_system_settings), ShadowToast.getTextOfLatestToast())
            else assertNull(ShadowToast.getLatestToast())
        }
    }

    @Test
    fun chargingSwitchesToTheChargingOrientationAndBack() = runBlocking {
        // Stores REVERSE_PORTRAIT as the orientation while charging; the chosen orientation stays
        // LANDSCAPE.
        repository.orientationRepository.dataStore.edit(OrientationWhenPowerConnectedUpdate(Orientation.REVERSE_PORTRAIT))
        repository.orientationRepository.updateOrientation(Orientation.LANDSCAPE)
        runner.runLatestStart(Orientation.LANDSCAPE)
        // Connecting power makes the app start the service with the charging orientation;
        // disconnecting returns it to LANDSCAPE.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        runner.runLatestStart(Orientation.REVERSE_PORTRAIT)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        runner.runLatestStart(Orientation.LANDSCAPE)
    }

    @Test
    fun aWidgetUpdateMarksTheCurrentOrientation() = runBlocking {
        repository.orientationRepository.updateOrientation(Orientation.LANDSCAPE)
        val design = repository.designSettings.first()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Creates a widget with the notification layout, so it has the same button slots.
        val id = widgets.createWidget(WidgetProvider::class.java, R.layout.layout_notification)
        val selected = design.orientations.indexOf(Orientation.LANDSCAPE)
        // Waits for the LANDSCAPE slot's shape to get a colour filter, which must tint it with the
        // selected background colour.
        val shape = runner.await {
            widgets.getViewFor(id).findViewById<android.widget.ImageView>(OrientationButtonSpecs.buttons[selected].shapeId)
                .takeIf { it.colorFilter != null }
        }
        assertEquals(android.graphics.PorterDuffColorFilter(design.backgroundSelected, android.graphics.PorterDuff.Mode.SRC_ATOP), shape.colorFilter)
    }
}
