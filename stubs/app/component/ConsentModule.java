// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ConsentModule implements InstanceProvider {
    public ConsentModule(Object... args) {}

    public Object get() { return null; }
}
