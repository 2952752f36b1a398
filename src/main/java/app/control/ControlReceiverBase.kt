/*
 * On each broadcast, fetches the generated component from the context and casts it to the injector
 * that matches the receiver kind, which fills the receiver's dependencies.
 */
package app.control

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import control.PreferencesClientInjector
import control.SettingsClientInjector
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager

/** Hilt's receiver base for the two control receivers; [kind] 0 is ControlStatusReceiver, 1 ForegroundPackageReceiver. */
abstract class ControlReceiverBase(private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val component = BroadcastReceiverComponentManager.generatedComponent(context)
        // Any kind other than 0 takes the preferences path, so the receiver must then be a
        // ForegroundPackageReceiver or the cast throws.
        when (kind) {
            0 -> (component as SettingsClientInjector).injectSettings(this as ControlStatusReceiver)
            else -> (component as PreferencesClientInjector).injectPreferences(this as ForegroundPackageReceiver)
        }
    }
}
