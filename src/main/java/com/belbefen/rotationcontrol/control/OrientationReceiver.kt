/*
 * Handles the orientation broadcast by reading an integer extra, converting it with
 * OrientationConverter, and handing the result to the orientation repository inside the
 * repository's own coroutine scope.
 */
package com.belbefen.rotationcontrol.control

import util.OrientationConverter
import control.BaseReceiver
import android.content.Context
import android.content.Intent
import app.design.PreferenceRepository
import kotlinx.coroutines.launch

class OrientationReceiver : BaseReceiver() {
    lateinit var preferenceRepository: PreferenceRepository

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {
            "com.belbefen.rotationcontrol.ACTION_ORIENTATION" -> {
                // A missing extra yields -1, which is passed to the converter unchanged.
                val orientationExtra = intent.getIntExtra("EXTRA_ORIENTATION", -1)
                val orientation = OrientationConverter.fromValue(orientationExtra)
                // launch returns at once, so the update may complete after onReceive has returned.
                preferenceRepository.scope.launch {
                    preferenceRepository.orientationRepository.updateOrientation(orientation)
                }
            }
        }
    }
}
