// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class UnitFactory implements InstanceProvider {
    public UnitFactory(Object... args) {}

    public Object get() { return null; }
}
