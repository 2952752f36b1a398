// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class EventFactoryModule implements InstanceProvider {
    public EventFactoryModule(Object... args) {}

    public Object get() { return null; }
}
