// Stand-in for the measurement SDK's user-property query runnable on the service client.
package app.analytics;

import android.os.RemoteException;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class PropertyQueryTask implements Runnable {
    private final ServiceConnector client;
    private final AtomicReference reference;
    private final String origin;
    private final String prefix;
    private final AppMetadata metadata;
    private final boolean includeInternal;

    public PropertyQueryTask(ServiceConnector client, AtomicReference reference, String origin, String prefix, AppMetadata metadata, boolean includeInternal) {
        this.client = client;
        this.reference = reference;
        this.origin = origin;
        this.prefix = prefix;
        this.metadata = metadata;
        this.includeInternal = includeInternal;
    }

    @Override
    public void run() {
        synchronized (reference) {
            try {
                MeasurementService service = client.service;
                if (service == null) {
                    client.app.getLog().error.logArgs("Failed to get user properties; not connected to service", null, origin, prefix);
                    reference.set(Collections.emptyList());
                    return;
                }
                reference.set(service.getUserProperties(origin, prefix, includeInternal, metadata));
                client.resetIdleTimer();
            } catch (RemoteException e) {
                client.app.getLog().error.logArg("Failed to get user properties; remote exception", e);
                reference.set(Collections.emptyList());
            } finally {
                reference.notify();
            }
        }
    }
}
