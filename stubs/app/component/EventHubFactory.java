// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class EventHubFactory implements InstanceProvider {
    public EventHubFactory(Object... args) {}

    public Object get() { return null; }
}
