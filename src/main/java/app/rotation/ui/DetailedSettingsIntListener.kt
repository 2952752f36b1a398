/*
 * Forwards each Int it is invoked with to the view model's updateForeground, launched as a
 * coroutine in that model's viewModelScope.
 */
package app.rotation.ui

import androidx.lifecycle.viewModelScope
import com.belbefen.rotationcontrol.view.DetailedSettingsFragment
import kotlinx.coroutines.launch

class DetailedSettingsIntListener(
    val fragment: DetailedSettingsFragment
) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        val model = fragment.getViewModel()
        model.viewModelScope.launch { model.updateForeground(value) }
    }
}
