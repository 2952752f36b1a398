// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class BannerModule implements InstanceProvider {
    public BannerModule(Object... args) {}

    public Object get() { return null; }
}
