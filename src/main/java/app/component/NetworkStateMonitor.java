/*
 * Process-wide connectivity tracker whose constructor registers a ConnectivityReceiver for
 * connectivity-change broadcasts. notifyStateChanged stores a new state under stateLock and then
 * forwards it to each listener that is still reachable through its weak reference. Reads also take
 * stateLock.
 */
package app.component;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkStateMonitor {

    public static NetworkStateMonitor inst;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Object stateLock = new Object();
    public int networkState = 0;

    public NetworkStateMonitor(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new ConnectivityReceiver(this), filter);
    }

    /**
     * Calls with an unchanged state are ignored. With networkState 0, passing 0 returns at once,
     * while passing 1 stores 1 and dispatches it. Listeners are notified outside the lock, and
     * removing entries during the loop does not throw because the iterator walks a snapshot.
     */
    public static void notifyStateChanged(NetworkStateMonitor monitor, int state) {
        synchronized(monitor.stateLock) {
            if (monitor.networkState == state) {
                return;
            }

            monitor.networkState = state;
        }

        Iterator iterator = monitor.listeners.iterator();

        while(iterator.hasNext()) {
            WeakReference reference = (WeakReference)iterator.next();
            NetworkListener listener = (NetworkListener)reference.get();
            if (listener != null) {
                NetworkStateDispatcher.dispatchState(listener.owner, state);
            } else {
                // Drop listeners that have been garbage collected
                monitor.listeners.remove(reference);
            }
        }

    }

    public final int getNetworkState() {
        synchronized(this.stateLock) {
            return this.networkState;
        }
    }

    /**
     * Only the first call's context is used; later calls return the existing monitor.
     */
    public static synchronized NetworkStateMonitor getInstance(Context context) {
        if (inst == null) {
            inst = new NetworkStateMonitor(context);
        }

        return inst;
    }
}
