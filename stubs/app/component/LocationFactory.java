// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class LocationFactory implements InstanceProvider {
    public LocationFactory(Object... args) {}

    public Object get() { return null; }
}
