/*
 * Turns the system's power connected and disconnected broadcasts into a boolean flag on the
 * preference repository; every other action is ignored.
 */
package com.belbefen.rotationcontrol.service

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import service.BaseReceiver
import app.design.PreferenceRepository

class PowerConnectionReceiver : BaseReceiver() {
    /**
     * Must be assigned before onReceive reads it; an unset value throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferenceRepository: PreferenceRepository

    companion object {
        @SuppressLint("StaticFieldLeak")
        var appContext: Context? = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {
            Intent.ACTION_POWER_CONNECTED -> preferenceRepository.setPowerConnected(true)
            Intent.ACTION_POWER_DISCONNECTED -> preferenceRepository.setPowerConnected(false)
        }
    }
}
