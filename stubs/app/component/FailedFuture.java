// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class FailedFuture implements FutureResult {
    public FailedFuture(Object... args) {}
}
