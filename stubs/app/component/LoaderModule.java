// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class LoaderModule implements InstanceProvider {
    public LoaderModule(Object... args) {}

    public Object get() { return null; }
}
