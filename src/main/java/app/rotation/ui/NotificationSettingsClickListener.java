/*
 * Opens the system notification settings for this app in a new task, and shows a long toast if the
 * screen cannot be started.
 */
package app.rotation.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.belbefen.rotationcontrol.R;
import com.belbefen.rotationcontrol.view.DetailedSettingsFragment;

public final class NotificationSettingsClickListener implements android.view.View.OnClickListener {
    public final com.belbefen.rotationcontrol.view.DetailedSettingsFragment fragment;

    public NotificationSettingsClickListener(DetailedSettingsFragment detailedSettingsFragment) {
        this.fragment = detailedSettingsFragment;
    }

    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.requireActivity();
        try {
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Both the older package and uid extras and the provider package extra are set, so the
            // settings screen can find the app whichever form it reads.
            intent.putExtra("app_package", "com.belbefen.rotationcontrol");
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            intent.putExtra("android.provider.extra.APP_PACKAGE", "com.belbefen.rotationcontrol");
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), R.string.toast_could_not_open_setting, Toast.LENGTH_LONG).show();
        }
    }
}
