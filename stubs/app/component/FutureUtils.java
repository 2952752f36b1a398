// Plain stand-in for the ads SDK's shaded Guava Futures helpers; no ads SDK work runs, so every result is a failed future.
package app.component;

public final class FutureUtils {
    public static FutureResult transform(Object... args) {
        return new FailedFuture();
    }

    public static FutureResult transformAsync(Object... args) {
        return new FailedFuture();
    }

    /**
     * Never calls the callback, unlike Guava's Futures.addCallback.
     */
    public static void addCallback(Object... args) {}

    public static FutureResult catching(Object... args) {
        return new FailedFuture();
    }

    public static FutureResult immediate(Object value) {
        return new ChainedFuture();
    }

    public static FutureResult withTimeout(Object... args) {
        return new ChainedFuture();
    }
}
