// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class CacheRendererFactory implements InstanceProvider {
    public CacheRendererFactory(Object... args) {}

    public Object get() { return null; }
}
