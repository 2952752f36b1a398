/*
 * Stores useBlankIcon via an edit of the control repository's DataStore; ViewClickListener passes
 * the switch's negated checked state.
 */
package app.rotation.ui

import androidx.datastore.preferences.core.edit
import app.design.UpdateUseBlankIcon
import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel

suspend fun UpdateUseBlankIconCoroutine(
    model: DetailedSettingsFragmentViewModel,
    useBlankIcon: Boolean
) {
    model.controlRepository.dataStore.edit(UpdateUseBlankIcon(useBlankIcon))
}
