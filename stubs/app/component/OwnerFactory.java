// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class OwnerFactory implements InstanceProvider {
    public OwnerFactory(Object... args) {}

    public Object get() { return null; }
}
