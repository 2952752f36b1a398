package app.rotation.ui;

import android.os.Bundle;

import com.google.android.material.appbar.AppBarLayout;
import com.belbefen.rotationcontrol.R;
import com.belbefen.rotationcontrol.view.MainActivity;

import binding.ActivityBinding;
import nav.Destination;
import nav.Router;

public final class AppBarElevationListener implements Router.DestinationListener {
    public final MainActivity activity;

    public final ActivityBinding binding;

    public AppBarElevationListener(ActivityBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override // nav.Router.DestinationListener
    public final void onDestinationChanged(Router router, Destination destination, Bundle bundle) {
        ActivityBinding binding = this.binding;
        MainActivity mainActivity = this.activity;
        // The per-app screen has no app bar shadow; every other screen uses the dimension
        // resource.
        if (destination.id == R.id.EachAppFragment) {
            ((AppBarLayout) binding.appBar).setElevation(0.0f);
        } else {
            ((AppBarLayout) binding.appBar).setElevation(mainActivity.getResources().getDimension(R.dimen.appbar_elevation));
        }
    }
}
