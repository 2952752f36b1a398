/*
 * Runs the activity's member injection once, when its context first becomes available, using the
 * injected flag on the base activity to skip repeat calls.
 */
package app.rotation.ui;

import com.belbefen.rotationcontrol.view.MainActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityCallback implements OnContextAvailableListener {
    public final MainActivityBase activity;

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated callback does nothing. The cast below
        // requires the base activity to be a MainActivity.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((MainActivityReceiver) this.activity.generatedComponent()).attachActivity((MainActivity) this.activity);
        }
    }

    public MainActivityCallback(MainActivityBase activity) {
        this.activity = activity;
    }
}
