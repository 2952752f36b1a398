package app.rotation.ui

import app.ads.AdsConfig
import app.rotation.dialog.OverlayPermissionDialog
import app.rotation.permission.OverlayPermissionHelper
import com.belbefen.rotationcontrol.view.MainFragment

/**
 * Handles the enable request: skipped to disable while the notification sample is shown, otherwise
 * gated on overlay permission.
 */
class MainOverlayPermissionAction(val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.notificationSampleShown) {
            fragment.viewModel.updateEnabled(false)
        } else {
            val context = fragment.requireContext()
            if (!OverlayPermissionHelper.hasPermission(context)) {
                // Uses the child fragment manager despite the variable name.
                val parentFragmentManager = fragment.childFragmentManager
                // Showing after state is saved would throw, and the tag check stops a second
                // dialog on repeated taps.
                if (parentFragmentManager.isStateSaved == false
                    && parentFragmentManager.findFragmentByTag("OverlayPermissionDialog") == null
                ) {
                    OverlayPermissionDialog().show(
                        parentFragmentManager, "OverlayPermissionDialog"
                    )
                }
                AdsConfig.adsEnabled = false
            } else if (fragment.viewModel.menuEnabled) {
                fragment.viewModel.updateEnabled(true)
            } else {
                fragment.viewModel.updateEnabled(true)
            }
        }
    }
}
