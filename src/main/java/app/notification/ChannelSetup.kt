/*
 * Registers a low-importance notification channel with the id CONTROL and a localized name, with
 * lights, vibration and sound turned off.
 */
package app.notification

import android.app.NotificationManager
import androidx.core.content.ContextCompat
import com.belbefen.rotationcontrol.R

fun createNotificationChannel(context: android.content.Context) {
    // Notification channels exist only from API 26, so older devices return here.
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) return
    val name = context.getString(R.string.notification_channel_name)
    val channel = android.app.NotificationChannel(
        "CONTROL",
        name,
        android.app.NotificationManager.IMPORTANCE_LOW,
    ).apply {
        enableLights(false)
        enableVibration(false)
        setSound(null, null)
    }
    val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
    // Nothing happens if no NotificationManager is available.
    notificationManager?.createNotificationChannel(channel)
}
