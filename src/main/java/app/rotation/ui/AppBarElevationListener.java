/*
 * Flattens the app bar on the per-app destination and restores its raised elevation everywhere
 * else, each time the navigation controller reports a destination change.
 */
package app.rotation.ui;

import android.os.Bundle;

import com.belbefen.rotationcontrol.R;
import com.belbefen.rotationcontrol.view.MainActivity;

import binding.ActivityBinding;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class AppBarElevationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public final ActivityBinding binding;

    public AppBarElevationListener(ActivityBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController router, NavDestination destination, Bundle bundle) {
        // This runs on every destination change, so leaving the per-app screen always resets the
        // elevation to the dimension value. Zero elevation holds only while that destination is
        // current.
        if (destination.getId() == R.id.EachAppFragment) {
            this.binding.appBar.setElevation(0.0f);
        } else {
            this.binding.appBar.setElevation(this.activity.getResources().getDimension(R.dimen.appbar_elevation));
        }
    }
}
