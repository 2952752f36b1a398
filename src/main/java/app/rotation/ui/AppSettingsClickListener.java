/*
 * On click, opens the system application-details screen from the detailed settings fragment and
 * switches the ads flag on first.
 */
package app.rotation.ui;

import android.view.View;

import com.belbefen.rotationcontrol.view.DetailedSettingsFragment;

import app.ads.AdsConfig;
import helper.SettingsLauncher;

public final class AppSettingsClickListener implements android.view.View.OnClickListener {
    public final com.belbefen.rotationcontrol.view.DetailedSettingsFragment fragment;

    public AppSettingsClickListener(DetailedSettingsFragment detailedSettingsFragment) {
        this.fragment = detailedSettingsFragment;
    }

    public final void onClick(View view) {
        // The flag is set before the settings screen is launched, so it is already true when the
        // launcher runs.
        AdsConfig.INSTANCE.setAdsEnabled(true);
        SettingsLauncher.INSTANCE.open(this.fragment.requireActivity(), "android.settings.APPLICATION_DETAILS_SETTINGS", true);
    }
}
