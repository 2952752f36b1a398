/*
 * Acts as the main screen's enable/disable callback. It reads the fragment's serviceEnabled flag
 * and the overlay permission state, and then either calls updateEnabled on the view model or shows
 * the permission dialog.
 */
package app.rotation.ui

import app.ads.AdsConfig
import app.rotation.dialog.OverlayPermissionDialog
import app.rotation.permission.OverlayPermissionHelper
import com.belbefen.rotationcontrol.view.MainFragment

/**
 * Handles the enable request: skipped to disable while the service is enabled, otherwise
 * gated on overlay permission.
 */
class MainOverlayPermissionAction(val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.serviceEnabled) {
            fragment.viewModel.updateEnabled(false)
        } else {
            val context = fragment.requireContext()
            if (!OverlayPermissionHelper.hasPermission(context)) {
                val childFragmentManager = fragment.childFragmentManager
                // FragmentManager throws if a dialog is shown after its state is saved, and the
                // tag lookup keeps repeated taps from stacking a second dialog.
                if (childFragmentManager.isStateSaved == false
                    && childFragmentManager.findFragmentByTag("OverlayPermissionDialog") == null
                ) {
                    OverlayPermissionDialog().show(
                        childFragmentManager, "OverlayPermissionDialog"
                    )
                }
                // Ads are turned off on this path even when the dialog is not shown.
                AdsConfig.adsEnabled = false
            } else if (fragment.viewModel.warnSystemRotate) {
                fragment.viewModel.updateEnabled(true)
            } else {
                fragment.viewModel.updateEnabled(true)
            }
        }
    }
}
