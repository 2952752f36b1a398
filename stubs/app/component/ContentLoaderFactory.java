// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ContentLoaderFactory implements InstanceProvider {
    public ContentLoaderFactory(Object... args) {}

    public Object get() { return null; }
}
