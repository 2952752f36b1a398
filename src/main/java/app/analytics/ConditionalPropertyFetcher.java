/*
 * Runs on the worker thread and hands a conditional-property query to the app's service connector.
 * It first checks that it is on the worker thread and that the connector is initialized. It then
 * enqueues a PropertyQueryTask with the shared result reference, origin, name prefix, newly
 * created metadata and the include-internal flag.
 */
package app.analytics;

import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertyFetcher implements Runnable {
    public final AnalyticsFrontend frontend;
    public final AtomicReference reference;
    public final String origin;
    public final String namePrefix;
    public final boolean includeInternal;

    public ConditionalPropertyFetcher(AnalyticsFrontend frontend, AtomicReference reference, String origin, String namePrefix, boolean includeInternal) {
        this.frontend = frontend;
        this.reference = reference;
        this.origin = origin;
        this.namePrefix = namePrefix;
        this.includeInternal = includeInternal;
    }

    @Override
    public final void run() {
        ServiceConnector connector = this.frontend.app.getServiceConnector();
        connector.checkOnWorkerThread();
        connector.checkInitialized();
        // The result is not set here. It reaches reference only when the queued task runs.
        connector.enqueue(new PropertyQueryTask(connector, this.reference, this.origin, this.namePrefix, connector.createMetadata(false), this.includeInternal));
    }
}
