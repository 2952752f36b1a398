package control

import app.control.ControlStatusReceiver
import app.control.ForegroundPackageReceiver
import com.belbefen.rotationcontrol.control.OrientationReceiver

interface OrientationReceiverInjector {
    fun injectOrientationReceiver(orientationReceiver: OrientationReceiver)
}

/** Injects ForegroundPackageReceiver, the client of the orientation preferences. */
interface PreferencesClientInjector {
    fun injectPreferences(preferences: ForegroundPackageReceiver)
}

/** Injects ControlStatusReceiver, the client of the review settings. */
interface SettingsClientInjector {
    fun injectSettings(settings: ControlStatusReceiver)
}
