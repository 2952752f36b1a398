// Plain stand-in for the ads SDK's shaded Guava CombinedFuture.
package app.component;

import java.util.concurrent.Executor;

public final class CombinedFuture implements FutureResult {
    public CombinedFuture(FutureList futures, boolean allMustSucceed, Executor executor, Object combiner) {}
}
