/*
 * Shows the orientation help list dialog as a child of the detailed settings fragment, at most
 * once per tag.
 */
package app.rotation.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belbefen.rotationcontrol.view.DetailedSettingsFragment;

import app.rotation.dialog.AppListDialog;

public final class OrientationHelpClickListener implements android.view.View.OnClickListener {
    public final com.belbefen.rotationcontrol.view.DetailedSettingsFragment fragment;

    public OrientationHelpClickListener(DetailedSettingsFragment detailedSettingsFragment) {
        this.fragment = detailedSettingsFragment;
    }

    public final void onClick(View view) {
        FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        // Showing after state is saved would throw, so the click is dropped.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        // Prevents a second copy when a dialog is already attached under this tag.
        if (fragmentManager.findFragmentByTag("OrientationHelpDialog") == null) {
            new AppListDialog().show(fragmentManager, "OrientationHelpDialog");
        }
    }
}
