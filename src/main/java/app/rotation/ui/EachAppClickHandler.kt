/*
 * Handles a tap on an app row by hiding the keyboard and showing an interstitial ad, and in the
 * ad's callback opens the orientation dialog for that row's position and package.
 */
package app.rotation.ui

import androidx.core.os.bundleOf
import app.ads.AdManager
import com.belbefen.rotationcontrol.view.EachAppFragment
import app.rotation.dialog.OrientationDialogFragment

class EachAppClickHandler(val fragment: EachAppFragment) : (Int, String) -> Unit {

    override fun invoke(position: Int, packageName: String) {
        fragment.hideKeyboard()
        AdManager.showInterstitial(fragment.requireActivity(), "EachAppClickInter") {
            val manager = fragment.childFragmentManager
            // Skips the dialog when the fragment state is already saved or a dialog with this tag
            // is showing, so repeated taps open only one.
            if (!manager.isStateSaved && manager.findFragmentByTag("EachAppOrientationDialog") == null) {
                val dialog = OrientationDialogFragment()
                dialog.arguments = bundleOf(
                    "KEY_REQUEST_KEY" to "EachAppFragment.REQUEST_KEY_ORIENTATION",
                    "KEY_POSITION" to position,
                    "KEY_PACKAGE" to packageName
                )
                dialog.show(manager, "EachAppOrientationDialog")
            }
        }
    }
}
