// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class AdLoaderDefaults implements InstanceProvider {
    public static final AdLoaderDefaults INSTANCE = new AdLoaderDefaults();

    public AdLoaderDefaults(Object... args) {}

    public Object get() { return null; }
}
