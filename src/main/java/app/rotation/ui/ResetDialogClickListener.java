/*
 * Opens one of two reset confirmation dialogs as children of the detailed settings fragment:
 * caseId 0 opens the layout reset and any other value the theme reset. Each dialog gets its own
 * request key under KEY_REQUEST_KEY. Each is skipped when state is saved or a dialog with its tag
 * already exists.
 */
package app.rotation.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belbefen.rotationcontrol.view.DetailedSettingsFragment;

import app.rotation.dialog.ResetLayoutDialog;
import app.rotation.dialog.ResetThemeDialog;
import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class ResetDialogClickListener implements android.view.View.OnClickListener {
    public final int caseId;

    public final com.belbefen.rotationcontrol.view.DetailedSettingsFragment fragment;

    public ResetDialogClickListener(DetailedSettingsFragment detailedSettingsFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = detailedSettingsFragment;
    }

    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
                // Both conditions are needed: showing after state is saved throws, and the tag
                // check stops a double tap from stacking dialogs.
                if (!fragmentManager.isStateSaved() && fragmentManager.findFragmentByTag("ResetLayoutDialog") == null) {
                    ResetLayoutDialog resetLayoutDialog = new ResetLayoutDialog();
                    resetLayoutDialog.setArguments(BundleKt.bundleOf(new Pair<>("KEY_REQUEST_KEY", "DetailedSettingsFragment.REQUEST_KEY_RESET_LAYOUT")));
                    resetLayoutDialog.show(fragmentManager, "ResetLayoutDialog");
                    return;
                }
                return;
            default:
                FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
                // Same guard with the theme tag, so an open layout dialog does not block this one.
                if (!childFragmentManager.isStateSaved() && childFragmentManager.findFragmentByTag("ResetThemeDialog") == null) {
                    ResetThemeDialog resetThemeDialog = new ResetThemeDialog();
                    resetThemeDialog.setArguments(BundleKt.bundleOf(new Pair<>("KEY_REQUEST_KEY", "DetailedSettingsFragment.REQUEST_KEY_RESET_THEME")));
                    resetThemeDialog.show(childFragmentManager, "ResetThemeDialog");
                    return;
                }
                return;
        }
    }
}
