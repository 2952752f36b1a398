// Plain stand-in for an ads SDK (Google Mobile Ads) future callback.
package app.component;

public final class RemoteResultCallback {
    public RemoteResultCallback(Object... args) {}
}
