/*
 * Opens the theme dialog from the main fragment, seeding it with the night mode captured in the
 * preference and a request key for its result.
 */
package app.rotation.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belbefen.rotationcontrol.view.MainFragment;

import app.design.MenuPreference;
import app.rotation.dialog.AppThemeDialog;
import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class NightModeClickListener implements android.view.View.OnClickListener {
    public final com.belbefen.rotationcontrol.view.MainFragment fragment;
    public final MenuPreference state;

    public NightModeClickListener(MainFragment mainFragment, MenuPreference menuPreference) {
        this.fragment = mainFragment;
        this.state = menuPreference;
    }

    public final void onClick(View view) {
        // Read from the preference given at construction; MainStateObserver replaces this listener
        // on each emission, so the value stays current.
        int nightMode = this.state.getNightMode();
        FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        // Showing a dialog after state is saved would throw, so the click is ignored.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        // The tag lookup stops a double tap from stacking two dialogs.
        if (fragmentManager.findFragmentByTag("NightModeDialog") == null) {
            AppThemeDialog appThemeDialog = new AppThemeDialog();
            appThemeDialog.setArguments(BundleKt.bundleOf(new Pair<>("KEY_REQUEST_KEY", "MainFragment.REQUEST_KEY_NIGHT_MODE"), new Pair<>("KEY_MODE", Integer.valueOf(nightMode))));
            appThemeDialog.show(fragmentManager, "NightModeDialog");
        }
    }
}
