// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class HandlerSource implements InstanceProvider {
    public HandlerSource(Object... args) {}

    public Object get() { return null; }
}
