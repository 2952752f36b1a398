// Plain stand-in for an ads SDK (Google Mobile Ads) future callback.
package app.component;

public final class BatchCallback {
    public BatchCallback(Object... args) {}
}
