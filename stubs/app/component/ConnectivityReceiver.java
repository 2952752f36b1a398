// Stands in for ExoPlayer's NetworkTypeObserver.Receiver: reports the network type on each connectivity change.
package app.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityReceiver extends BroadcastReceiver {
    private final NetworkStateMonitor monitor;

    public ConnectivityReceiver(NetworkStateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        int state;
        if (info == null || !info.isConnected()) {
            state = 1;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            state = 2;
        } else if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            state = 7;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            // Each mobile connection gives 3 here, whereas ExoPlayer's receiver picks the value
            // from the network subtype.
            state = 3;
        } else {
            state = 8;
        }
        NetworkStateMonitor.notifyStateChanged(monitor, state);
    }
}
