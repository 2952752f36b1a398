/*
 * Applies each emitted menu preference to the main fragment. It updates the night-mode label and
 * click handler, sets the app-wide night mode and the system-rotate warning flag, and reposts the
 * refresh runnable.
 */
package app.rotation.ui;

import androidx.appcompat.app.AppCompatDelegate;

import com.belbefen.rotationcontrol.view.MainFragment;

import app.design.MenuPreference;
import app.design.ThemeDescriptions;

public final class MainStateObserver implements androidx.lifecycle.Observer {
    public final com.belbefen.rotationcontrol.view.MainFragment fragment;

    public MainStateObserver(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    public final void onChanged(Object value) {
        MainFragment mainFragment = this.fragment;
        MenuPreference menuPreference = (MenuPreference) value;
        mainFragment.getBinding().content.nightModeText.setText(ThemeDescriptions.INSTANCE.getDescriptionRes(menuPreference.getNightMode()));
        // Rebuilt on every emission so that the dialog opens with the latest night mode.
        mainFragment.getBinding().content.nightModeRow.setOnClickListener(new NightModeClickListener(mainFragment, menuPreference));
        AppCompatDelegate.setDefaultNightMode(menuPreference.getNightMode());
        mainFragment.setWarnSystemRotate(menuPreference.getWarnSystemRotate());
        // Any queued run of the refresh runnable is dropped before a new one is posted.
        mainFragment.getMainHandler().removeCallbacks(mainFragment.getRefreshRunnable());
        mainFragment.getMainHandler().post(mainFragment.getRefreshRunnable());
    }
}
