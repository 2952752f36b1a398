// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class CombinedFactory implements InstanceProvider {
    public CombinedFactory(Object... args) {}

    public Object get() { return null; }
}
