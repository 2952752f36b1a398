// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ChainedFuture implements FutureResult {
    public ChainedFuture(Object... args) {}

    public static ChainedFuture from(FutureResult future) {
        return new ChainedFuture();
    }
}
