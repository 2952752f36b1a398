/*
 * Click handler chosen by caseId. Case 0 opens the background color picker for a detailed settings
 * fragment, seeded with the current background. Any other value stores the orientation of a button
 * row through the main fragment's view model. The extra object carries the preference or row that
 * branch needs.
 */
package app.rotation.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belbefen.rotationcontrol.view.DetailedSettingsFragment;
import com.belbefen.rotationcontrol.view.MainFragment;
import com.belbefen.rotationcontrol.view.MainFragmentViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.design.DesignPreference;
import app.orientation.Orientation;
import picker.ColorPickerLauncher;
import androidx.lifecycle.ViewModelKt;

public final class OptionClickListener implements android.view.View.OnClickListener {
    public final int caseId;

    public final Object extra;

    public final androidx.fragment.app.Fragment fragment;

    /**
     * fragment and extra must match the casts in the branch picked by caseId, or the click throws
     * ClassCastException.
     */
    public OptionClickListener(Fragment fragment, Object extra, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
        this.extra = extra;
    }

    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                DetailedSettingsFragment fragment = (DetailedSettingsFragment) this.fragment;
                DesignPreference designPreference = (DesignPreference) this.extra;
                ColorPickerLauncher.open(fragment, "DetailedSettingsFragment.REQUEST_KEY_BACKGROUND", designPreference.getBackground());
                return;
            default:
                MainFragment mainFragment = (MainFragment) this.fragment;
                OrientationButtonsBinder.ButtonRow buttonRow = (OrientationButtonsBinder.ButtonRow) this.extra;
                MainFragmentViewModel viewModel = mainFragment.getViewModel();
                // Read from the row at click time and captured by the coroutine lambda, so the
                // launched update uses that value.
                Orientation orientation = buttonRow.getOption();
                // launch returns at once, and the update finishes in the view model scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdateOrientationCoroutineKt.UpdateOrientationCoroutine(viewModel, orientation, continuation));
                return;
        }
    }
}
