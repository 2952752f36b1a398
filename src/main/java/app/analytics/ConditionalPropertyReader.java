/*
 * Asks the connected measurement service for conditional user properties and publishes the answer
 * through a shared AtomicReference. The reference's monitor is held for the whole run, and notify
 * is called when it ends. A caller waiting on that reference therefore wakes once a value has been
 * stored.
 */
package app.analytics;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import common.Checks;

public final class ConditionalPropertyReader implements Runnable {
    public final ServiceConnector client;
    public final AtomicReference reference;
    public final String origin;
    public final String namePrefix;
    public final AppMetadata metadata;

    public ConditionalPropertyReader(ServiceConnector client, AtomicReference reference, String origin, String namePrefix, AppMetadata metadata) {
        this.client = client;
        this.reference = reference;
        this.origin = origin;
        this.namePrefix = namePrefix;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        synchronized (this.reference) {
            try {
                try {
                    ServiceConnector client = this.client;
                    MeasurementService service = client.service;
                    // With no connected service, an empty list is stored instead of a result, so
                    // the waiting caller still gets a list rather than a stale or null value.
                    if (service == null) {
                        client.app.getLog().error.logArgs("(legacy) Failed to get conditional properties; not connected to service", null, this.origin, this.namePrefix);
                        this.reference.set(Collections.emptyList());
                        return;
                    }
                    if (TextUtils.isEmpty(null)) {
                        // The metadata-based query needs non-null metadata and fails fast without
                        // it.
                        Checks.checkNotNull(this.metadata);
                        this.reference.set(service.getConditionalProperties(this.origin, this.namePrefix, this.metadata));
                    } else {
                        this.reference.set(service.getConditionalPropertiesForApp(null, this.origin, this.namePrefix));
                    }
                    // The idle timer is reset only after a successful query. The failure paths
                    // skip it.
                    this.client.resetIdleTimer();
                }
                catch (RemoteException remoteException) {
                    // A failed remote call is logged with the origin, and an empty list is stored,
                    // the same as when no service is connected.
                    this.client.app.getLog().error.logArgs("(legacy) Failed to get conditional properties; remote exception", null, this.origin, remoteException);
                    this.reference.set(Collections.emptyList());
                }
            }
            finally {
                // This sits in finally so the waiter is woken whether the query succeeded, failed
                // remotely or threw something else.
                this.reference.notify();
            }
        }
    }
}
