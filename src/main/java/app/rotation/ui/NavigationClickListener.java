/*
 * Click handler chosen by caseId. Case 0 clears every per-app orientation choice on the per-app
 * screen and refreshes its list. Any other value navigates from the main fragment to the per-app
 * screen. The fragment must be the type its branch casts to.
 */
package app.rotation.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belbefen.rotationcontrol.R;
import com.belbefen.rotationcontrol.view.EachAppFragment;
import com.belbefen.rotationcontrol.view.MainFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.control.ForegroundPackageSettings;
import app.orientation.Orientation;

import java.util.Map;

public final class NavigationClickListener implements android.view.View.OnClickListener {
    public final int caseId;

    public final androidx.fragment.app.Fragment fragment;

    public NavigationClickListener(Fragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                EachAppFragment eachAppFragment = (EachAppFragment) this.fragment;
                Map<String, Orientation> selections = ForegroundPackageSettings.INSTANCE.getOrientationCache();
                // The cache map is cleared in place before reset, and the empty-state value is
                // read from that same map afterwards.
                selections.clear();
                ForegroundPackageSettings.INSTANCE.reset();
                ForegroundPackageSettings.INSTANCE.getEmptyState().setValue(selections.isEmpty());
                // A full rebind is used, since every row may show a changed choice.
                eachAppFragment.getAdapter().notifyDataSetChanged();
                return;
            default:
                MainFragment mainFragment = (MainFragment) this.fragment;
                Bundle bundle = new Bundle();
                NavController router = NavHostFragment.findNavController(mainFragment);
                NavDestination destination = router.getCurrentDestination();
                // Navigating only from the main destination stops a fast second tap from
                // navigating again once the controller has already left it; in that case the click
                // does nothing.
                if (destination != null && destination.getId() == R.id.MainFragment) {
                    router.navigate(R.id.action_MainFragment_to_EachAppFragment, bundle, null);
                    return;
                }
                return;
        }
    }
}
