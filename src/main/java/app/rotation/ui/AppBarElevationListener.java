package app.rotation.ui;

import android.os.Bundle;

import com.google.android.material.appbar.AppBarLayout;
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
        ActivityBinding binding = this.binding;
        MainActivity mainActivity = this.activity;
        // The per-app screen has no app bar shadow; every other screen uses the dimension
        // resource.
        if (destination.getId() == R.id.EachAppFragment) {
            ((AppBarLayout) binding.appBar).setElevation(0.0f);
        } else {
            ((AppBarLayout) binding.appBar).setElevation(mainActivity.getResources().getDimension(R.dimen.appbar_elevation));
        }
    }
}
