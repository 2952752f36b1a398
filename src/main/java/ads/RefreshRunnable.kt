package ads

import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.belbefen.rotationcontrol.view.MainFragment

/** Refreshes what a screen shows that no flow drives; kind 2 is the main screen's notification caution. */
class RefreshRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        // Kinds other than 2 do nothing.
        when (kind) {
            2 -> {
                // For kind 2 the target must be a MainFragment, or the cast throws.
                val fragment = target as MainFragment
                // With no view yet, or after it is gone, there is nothing to refresh.
                val view = fragment.view ?: return
                // The controls live in the notification, so a running service with notifications off warns.
                val blocked = fragment.serviceEnabled &&
                    !NotificationManagerCompat.from(view.context).areNotificationsEnabled()
                fragment.binding.content.notificationCaution.visibility = if (blocked) View.VISIBLE else View.GONE
            }
        }
    }
}
