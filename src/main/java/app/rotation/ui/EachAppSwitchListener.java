package app.rotation.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.belbefen.rotationcontrol.view.EachAppFragment;
import com.belbefen.rotationcontrol.view.EachAppFragmentViewModel;

import coroutines.Coroutines;
import scope.ViewModelScopes;

public final class EachAppSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final com.belbefen.rotationcontrol.view.EachAppFragment fragment;

    public EachAppSwitchListener(EachAppFragment eachAppFragment) {
        this.fragment = eachAppFragment;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EachAppFragment eachAppFragment = this.fragment;
        EachAppFragmentViewModel viewModel = eachAppFragment.getViewModel();
        Coroutines.launch(ViewModelScopes.of(viewModel), null, 0, new EachAppToggleCoroutine(viewModel, isChecked, null), 3);
        View view = eachAppFragment.getBinding().noAppCaution;
        // The caution is visible (0) when the adapter has no items, and gone (8) otherwise.
        view.setVisibility(eachAppFragment.getAdapter().hasItems() ? 8 : 0);
        // Goes back to the top, since the list contents may change.
        eachAppFragment.getBinding().appList.scrollToPosition(0);
    }
}
