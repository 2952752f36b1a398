// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class EventValidator implements InstanceProvider {
    public EventValidator(Object... args) {}

    public Object get() { return null; }
}
