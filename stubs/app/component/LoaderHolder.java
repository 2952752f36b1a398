// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class LoaderHolder implements InstanceProvider {
    public LoaderHolder(Object... args) {}

    public Object get() { return null; }
}
