// Stand-in for Firebase Crashlytics' Logger: debug and warning lines under the Crashlytics tag.
package logging

import android.util.Log

class CrashLogger {
    fun debug(message: String) {
        if (Log.isLoggable(TAG, Log.DEBUG)) Log.d(TAG, message)
    }

    fun warn(message: String, error: Throwable?) {
        Log.w(TAG, message, error)
    }

    companion object {
        const val TAG = "FirebaseCrashlytics"

        @JvmField
        val instance = CrashLogger()
    }
}
