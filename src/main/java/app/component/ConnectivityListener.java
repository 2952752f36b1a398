/*
 * Forwards messages to a HandlerHost. When HandlerHost.shouldHandle accepts the host and params, a
 * TaskRunnable wrapping this listener is queued on the host's executor.
 */
package app.component;

import java.util.Map;

public final class ConnectivityListener implements MessageListener {
    public final HandlerHost target;

    public ConnectivityListener(HandlerHost host) {
        this.target = host;
    }

    @Override
    public final void onMessage(Object source, Map params) {
        if (HandlerHost.shouldHandle(this.target, params)) {
            this.target.executor.execute(new app.common.TaskRunnable(this, 3));
        }

    }
}
