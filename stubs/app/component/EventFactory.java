// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class EventFactory implements InstanceProvider {
    public EventFactory(Object... args) {}

    public Object get() { return null; }
}
