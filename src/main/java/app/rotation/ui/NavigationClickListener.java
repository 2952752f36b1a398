package app.rotation.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belbefen.rotationcontrol.R;
import com.belbefen.rotationcontrol.view.EachAppFragment;
import com.belbefen.rotationcontrol.view.MainFragment;

import coroutines.Coroutines;
import model.SelectionStore;
import model.SelectionSyncCoroutine;
import nav.Destination;
import nav.Router;
import routing.FragmentRouting;

import java.util.LinkedHashMap;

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
                // The shared selection map is cleared first, so the sync and empty-state update
                // both see it empty.
                LinkedHashMap selections = SelectionStore.selections;
                selections.clear();
                Coroutines.launch(SelectionStore.scope, null, 0, new SelectionSyncCoroutine(null), 3);
                // This is always true here, because the map was just cleared.
                SelectionStore.emptyState.setValue(selections.isEmpty());
                eachAppFragment.getAdapter().refresh();
                return;
            default:
                MainFragment mainFragment = (MainFragment) this.fragment;
                Bundle bundle = new Bundle();
                Router router = FragmentRouting.routerOf(mainFragment);
                Destination destination = router.currentDestination();
                // Navigates only from MainFragment, so double taps or a stale click do not push
                // the action from another destination.
                if (destination != null && destination.id == R.id.MainFragment) {
                    router.navigate(R.id.action_MainFragment_to_EachAppFragment, bundle, null);
                    return;
                }
                return;
        }
    }
}
