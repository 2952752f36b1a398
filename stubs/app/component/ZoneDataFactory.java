// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ZoneDataFactory implements InstanceProvider {
    public ZoneDataFactory(Object... args) {}

    public Object get() { return null; }
}
