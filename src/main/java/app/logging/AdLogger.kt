/*
 * Debug and error logging to Logcat that stays silent until loggingEnabled is set.
 */
package app.logging

import android.util.Log

object AdLogger {
    var loggingEnabled = false

    fun d(tag: String, message: String) {
        if (loggingEnabled) Log.d(tag, message)
    }

    fun e(tag: String, message: String) {
        if (loggingEnabled) Log.e(tag, message)
    }
}
