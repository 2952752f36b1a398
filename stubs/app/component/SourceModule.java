// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class SourceModule implements InstanceProvider {
    public SourceModule(Object... args) {}

    public Object get() { return null; }
}
