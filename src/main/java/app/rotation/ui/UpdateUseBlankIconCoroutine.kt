package app.rotation.ui

import a1.f_2
import app.design.UpdateUseBlankIcon
import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel

/**
 * Writes the blank-icon flag into the control preference store.
 */
suspend fun UpdateUseBlankIconCoroutine(
    model: DetailedSettingsFragmentViewModel,
    useBlankIcon: Boolean
) {
    f_2.a(
        model.controlPreferenceRepository.dataStoreProvider,
        UpdateUseBlankIcon(useBlankIcon)
    )
}
