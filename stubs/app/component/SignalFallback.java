// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class SignalFallback implements InstanceProvider {
    public SignalFallback(Object... args) {}

    public Object get() { return null; }
}
