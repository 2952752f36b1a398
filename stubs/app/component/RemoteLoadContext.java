// Plain stand-in for an ads SDK (Google Mobile Ads) load context.
package app.component;

public final class RemoteLoadContext {
    public RemoteLoadContext(Object... args) {}
}
