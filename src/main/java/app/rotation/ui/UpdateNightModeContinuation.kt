/*
 * Writes the night mode value into the menu preference DataStore by running an UpdateNightMode
 * edit transform.
 */
package app.rotation.ui

import app.design.UpdateNightMode
import com.belbefen.rotationcontrol.view.MainFragmentViewModel
import androidx.datastore.preferences.core.edit

suspend fun updateNightMode(viewModel: MainFragmentViewModel, value: Int) {
    viewModel.menuPreferenceRepository.dataStore.edit(UpdateNightMode(value))
}
