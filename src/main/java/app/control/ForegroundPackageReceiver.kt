/*
 * Receives a foreground package name and publishes that package's stored orientation as the
 * repository's orientation state. A package not in the cache publishes INVALID, and a broadcast
 * without the extra is ignored.
 */
package app.control

import app.orientation.Orientation
import android.content.Context
import android.content.Intent
import app.design.OrientationState
import app.design.PreferenceRepository

class ForegroundPackageReceiver : ControlReceiverBase(1) {

    lateinit var preferenceRepository: PreferenceRepository

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        val packageName = intent.getStringExtra("EXTRA_FOREGROUND_PACKAGE") ?: return
        // Reads only the in-memory cache, which stays empty until
        // ForegroundPackageSettings.initialize has finished loading.
        val orientation = ForegroundPackageSettings.orientationCache[packageName] ?: Orientation.INVALID

        preferenceRepository.orientationState.value = OrientationState(orientation)
    }

    companion object

}
