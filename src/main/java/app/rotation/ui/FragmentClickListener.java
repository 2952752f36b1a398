/*
 * Shared click handler whose behavior is picked by caseId. Case 0 toggles the icon-background
 * setting of a detailed settings fragment. Any other value shows an interstitial on the main
 * fragment and passes it an overlay-permission action. The fragment given must match the case,
 * since each branch casts it.
 */
package app.rotation.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belbefen.rotationcontrol.view.DetailedSettingsFragment;
import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel;
import com.belbefen.rotationcontrol.view.MainFragment;

import app.ads.AdManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class FragmentClickListener implements android.view.View.OnClickListener {
    public final int caseId;

    public final androidx.fragment.app.Fragment fragment;

    public FragmentClickListener(Fragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                DetailedSettingsFragment fragment = (DetailedSettingsFragment) this.fragment;
                DetailedSettingsFragmentViewModel viewModel = fragment.getViewModel();
                // Negates the current check box state, so checked becomes false. The coroutine
                // stores that value; the check box itself is not changed here.
                boolean checked = !fragment.getBinding().content.useIconBackground.isChecked();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdateIconizeCoroutineKt.UpdateIconizeCoroutine(viewModel, checked, continuation));
                return;
            default:
                MainFragment mainFragment = (MainFragment) this.fragment;
                // The main fragment wrapped in the action is handed to the ad manager together
                // with the activity it requires.
                AdManager.INSTANCE.showInterstitial(mainFragment.requireActivity(), "startStopInter", new MainOverlayPermissionAction(mainFragment));
                return;
        }
    }
}
