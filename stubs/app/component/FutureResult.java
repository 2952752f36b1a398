// Plain stand-in for an ads SDK (Google Mobile Ads) type.
package app.component;

import java.util.concurrent.Executor;

public interface FutureResult {
    /** A stand-in future is already done, so a listener runs at once on its executor. */
    default void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }
}
