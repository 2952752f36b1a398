/*
 * Receiver with an empty onReceive, so any broadcast it gets has no effect beyond the receiver
 * being run.
 */
package com.belbefen.rotationcontrol.service

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class WakeUpReceiver : BroadcastReceiver() {
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context, intent: Intent) {}
}
