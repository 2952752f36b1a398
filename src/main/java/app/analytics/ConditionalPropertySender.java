/*
 * Passes one conditional user property to the connected measurement service through the
 * connector's sendToService, then resets the idle timer. With no service connected it logs the
 * problem and drops the data without retrying.
 */
package app.analytics;

import common.Checks;

public final class ConditionalPropertySender implements Runnable {
    public final ServiceConnector client;
    public final AppMetadata property;
    public final boolean clearing;
    public final ConditionalProperty callback;

    public ConditionalPropertySender(ServiceConnector client, AppMetadata property, boolean clearing, ConditionalProperty callback) {
        this.client = client;
        this.property = property;
        this.clearing = clearing;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ServiceConnector client = this.client;
        MeasurementService service = client.service;
        if (service == null) {
            client.app.getLog().error.log("Discarding data. Failed to send conditional user property to service");
            return;
        }
        Checks.checkNotNull(this.property);
        // When clearing is set, the callback is passed as null, so only the property itself goes
        // to the service.
        this.client.sendToService(service, this.clearing ? null : this.callback, this.property);
        this.client.resetIdleTimer();
    }
}
