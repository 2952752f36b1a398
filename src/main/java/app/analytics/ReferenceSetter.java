/*
 * Reads the config value under referenceFlag for the app's id into a shared AtomicReference. It
 * holds the reference's monitor while doing so and calls notify in finally, so a thread waiting on
 * that reference wakes even if the lookup throws.
 */
package app.analytics;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceSetter implements Runnable {
    public final AtomicReference reference;
    public final AnalyticsFrontend frontend;

    public ReferenceSetter(AnalyticsFrontend frontend, AtomicReference reference) {
        this.frontend = frontend;
        this.reference = reference;
    }

    @Override
    public final void run() {
        synchronized (this.reference) {
            try {
                this.reference.set(this.frontend.app.config.getValue(this.frontend.app.getAppInfo().getAppId(), Flags.referenceFlag));
            }
            finally {
                this.reference.notify();
            }
        }
    }
}
