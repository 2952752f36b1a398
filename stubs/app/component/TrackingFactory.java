// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class TrackingFactory implements InstanceProvider {
    public TrackingFactory(Object... args) {}

    public Object get() { return null; }
}
