// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class TrackingContext implements InstanceProvider {
    public TrackingContext(Object... args) {}

    public Object get() { return null; }
}
