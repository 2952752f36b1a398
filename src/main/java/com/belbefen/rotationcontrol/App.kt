package com.belbefen.rotationcontrol

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.IntentFilter
import androidx.room.Room
import app.control.ForegroundPackageSettings
import app.design.PreferenceRepository
import app.notification.createNotificationChannel
import app.rotation.ui.AppBase
import com.belbefen.rotationcontrol.room.PackageSettingsDatabase
import com.belbefen.rotationcontrol.service.MainServiceInitializer
import com.belbefen.rotationcontrol.service.PowerConnectionReceiver
import com.belbefen.rotationcontrol.view.widget.InitializeWidgetsCoroutine
import com.belbefen.rotationcontrol.view.widget.WidgetProvider
import com.belbefen.rotationcontrol.view.widget.WidgetStateCombiner
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** The application: its base builds the dependency graph and injects [preferenceRepository]. */
class App : AppBase() {
    lateinit var preferenceRepository: PreferenceRepository

    /**
     * Hands the stores to what DI does not reach, then keeps the service and the widgets in step
     * with the settings for the process's lifetime.
     */
    override fun onCreate() {
        super.onCreate()
        createNotificationChannel(this)
        ForegroundPackageSettings.database =
            Room.databaseBuilder(this, PackageSettingsDatabase::class.java, "package_settings").build()
        ForegroundPackageSettings.initialize()
        WidgetProvider.preferenceRepository = preferenceRepository
        WidgetProvider.preferenceFlow = combine(
            preferenceRepository.orientationSettings, preferenceRepository.designSettings, WidgetStateCombiner()::combine
        )
        // Power broadcasts reach only a receiver registered at run time since API 26.
        PowerConnectionReceiver.appContext = this
        registerReceiver(
            PowerConnectionReceiver(),
            IntentFilter(Intent.ACTION_POWER_CONNECTED).apply { addAction(Intent.ACTION_POWER_DISCONNECTED) }
        )
        preferenceRepository.scope.launch { MainServiceInitializer(preferenceRepository, this@App).initialize(this) }
        preferenceRepository.scope.launch { InitializeWidgetsCoroutine(AppWidgetManager.getInstance(this@App), this@App).run() }
    }
}
