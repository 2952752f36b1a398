// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ConfigCacheHolder implements InstanceProvider {
    public ConfigCacheHolder(Object... args) {}

    public Object get() { return null; }
}
