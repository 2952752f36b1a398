/*
 * Handles the show-all-apps switch. The new checked state is saved by a coroutine in the view
 * model's scope, and then the no-app caution and the list position are refreshed on the fragment's
 * binding.
 */
package app.rotation.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.belbefen.rotationcontrol.view.EachAppFragment;
import com.belbefen.rotationcontrol.view.EachAppFragmentViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class EachAppSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final com.belbefen.rotationcontrol.view.EachAppFragment fragment;

    public EachAppSwitchListener(EachAppFragment eachAppFragment) {
        this.fragment = eachAppFragment;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EachAppFragment eachAppFragment = this.fragment;
        EachAppFragmentViewModel viewModel = eachAppFragment.getViewModel();
        // launch returns at once and the update runs in the view model scope, so it is not tied to
        // the fragment's view lifetime.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdateShowAllAppsCoroutineKt.UpdateShowAllAppsCoroutine(viewModel, isChecked, continuation));
        eachAppFragment.getBinding().noAppCaution.setVisibility(eachAppFragment.getAdapter().hasVisibleApps() ? View.GONE : View.VISIBLE);
        // Jumps back to the top, because the visible set of rows can change with the switch.
        eachAppFragment.getBinding().recyclerView.scrollToPosition(0);
    }
}
