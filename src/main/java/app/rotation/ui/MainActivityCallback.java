package app.rotation.ui;

import com.belbefen.rotationcontrol.view.MainActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity when its context becomes ready, at most one time.
 */
public final class MainActivityCallback implements OnContextAvailableListener {
    public final MainActivityBase fragment;

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        MainActivityBase activity = this.fragment;
        // Shares the flag with the activity so that no other path injects it again.
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityReceiver) activity.generatedComponent()).attachActivity((MainActivity) activity);
        }
    }

    public MainActivityCallback(MainActivityBase activity) {
        this.fragment = activity;
    }
}
