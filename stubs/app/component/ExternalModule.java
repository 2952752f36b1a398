// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ExternalModule implements InstanceProvider {
    public ExternalModule(Object... args) {}

    public Object get() { return null; }
}
