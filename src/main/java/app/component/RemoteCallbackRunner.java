/*
 * A callback that forwards an event to a remote listener only while the service holds a
 * connection. A RemoteException from the call is logged, not rethrown, so the caller continues.
 */
package app.component;

import ads.client.RemoteListener;
import android.os.RemoteException;
import callbacks.Callback;

public final class RemoteCallbackRunner implements Callback {
    public final RemoteService service;
    public final RemoteListener listener;

    public RemoteCallbackRunner(RemoteService service, RemoteListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (this.service.connection != null) {
            try {
                this.listener.notifyEvent();
            } catch (RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
            }
        }
    }
}
