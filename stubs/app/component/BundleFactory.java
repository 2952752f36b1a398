// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class BundleFactory implements InstanceProvider {
    public BundleFactory(Object... args) {}

    public Object get() { return null; }
}
