/*
 * Reads the first emitted orientation settings in a coroutine tied to the fragment's view
 * lifecycle, then stores the enabled flag on the fragment.
 */
package observers

import androidx.lifecycle.lifecycleScope
import app.design.PreferenceRepository
import com.belbefen.rotationcontrol.view.MainFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Re-checks the notification caution once the stored service state is known. */
object NotificationCautionObserver {
    fun observe(repository: PreferenceRepository, fragment: MainFragment) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.serviceEnabled = repository.orientationSettings.first().enabled
            // Posted only after serviceEnabled is set, so the refresh sees the stored value.
            fragment.mainHandler.post(fragment.refreshRunnable)
        }
    }
}
