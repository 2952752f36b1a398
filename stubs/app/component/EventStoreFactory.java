// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class EventStoreFactory implements InstanceProvider {
    public EventStoreFactory(Object... args) {}

    public Object get() { return null; }
}
