/*
 * Handles a broadcast that carries an orientation code. Codes that match no orientation end the
 * call early. A valid orientation is handed to ReviewRequest on the repository scope. If the
 * orientation is not auto-rotate, a long toast is shown, but only when the first menu preference
 * asks for warnings and system accelerometer rotation is off. preferenceRepository must be
 * assigned before any broadcast arrives.
 */
package app.control

import app.orientation.Orientation
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import app.design.PreferenceRepository
import com.belbefen.rotationcontrol.R
import kotlinx.coroutines.launch
import review.ReviewRequest

class ControlStatusReceiver : ControlReceiverBase(0) {

    lateinit var preferenceRepository: PreferenceRepository

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        val value = intent.getIntExtra("EXTRA_ORIENTATION", -3)
        // The first Orientation whose value equals the extra is used, and no match yields INVALID.
        // A missing extra falls back to -3.
        val orientation = Orientation.values().firstOrNull { it.value == value } ?: Orientation.INVALID
        if (orientation == Orientation.INVALID) {
            return
        }

        // Fire-and-forget: the update may still be running after onReceive has returned.
        preferenceRepository.scope.launch {
            ReviewRequest.updateOrientation(orientation, preferenceRepository.settings)
        }

        val hasRestriction = !orientation.isAutoRotate()

        if (hasRestriction) {
            // True only when a first menu preference exists and its warnSystemRotate is true; an
            // empty list gives false.
            val showWarningEnabled = preferenceRepository.menuPreferences.value.firstOrNull()?.warnSystemRotate == true
            // Any exception while reading the setting becomes null, which fails the == true test,
            // so no toast is shown.
            val accelerometerRotationDisabled = runCatching {
                Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 0
            }.getOrNull() == true

            if (showWarningEnabled && accelerometerRotationDisabled) {
                Toast.makeText(context.applicationContext, R.string.toast_system_settings, Toast.LENGTH_LONG).show()
            }
        }
    }

    companion object

}
