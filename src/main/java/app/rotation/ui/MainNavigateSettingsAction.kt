/*
 * Acts as a no-argument callback that builds a navigation action with no arguments toward the
 * detailed settings screen and hands it to the fragment's navigateFromMain.
 */
package app.rotation.ui

import androidx.navigation.ActionOnlyNavDirections
import com.belbefen.rotationcontrol.R
import com.belbefen.rotationcontrol.view.MainFragment

class MainNavigateSettingsAction(val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        val action = ActionOnlyNavDirections(R.id.action_MainFragment_to_DetailedSettingsFragment)
        fragment.navigateFromMain(action)
    }
}
