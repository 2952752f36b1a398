/*
 * Updates the main fragment from a pair of orientation and design preferences. The notification
 * preview is rebound with both, and the enabled flag drives the fragment's service state and the
 * status button's text, background and description.
 */
package app.rotation.ui;

import com.belbefen.rotationcontrol.R;
import com.belbefen.rotationcontrol.view.MainFragment;

import app.design.DesignPreference;
import app.design.OrientationPreference;
import kotlin.Pair;

public final class MainStatusObserver implements androidx.lifecycle.Observer {
    public final com.belbefen.rotationcontrol.view.MainFragment fragment;

    public MainStatusObserver(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    public final void onChanged(Object value) {
        MainFragment mainFragment = this.fragment;
        // The value must be a Pair with the orientation preference first and the design preference
        // second, or the casts throw.
        Pair pair = (Pair) value;
        OrientationPreference orientationPreference = (OrientationPreference) pair.getFirst();
        DesignPreference designPreference = (DesignPreference) pair.getSecond();
        mainFragment.getNotificationSample().bindDesign(orientationPreference, designPreference);
        boolean enabled = orientationPreference.getEnabled();
        mainFragment.setServiceEnabled(enabled);
        // The button offers the opposite of the current state: a running service shows stop, an
        // idle one shows start.
        if (enabled) {
            mainFragment.getBinding().content.statusButton.setText(R.string.button_status_stop);
            mainFragment.getBinding().content.statusButton.setBackgroundResource(R.drawable.bg_stop_button);
            mainFragment.getBinding().content.statusText.setText(R.string.menu_description_status_running);
        } else {
            mainFragment.getBinding().content.statusButton.setText(R.string.button_status_start);
            mainFragment.getBinding().content.statusButton.setBackgroundResource(R.drawable.bg_start_button);
            mainFragment.getBinding().content.statusText.setText(R.string.menu_description_status_waiting);
        }
    }
}
