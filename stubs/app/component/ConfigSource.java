// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ConfigSource implements InstanceProvider {
    public ConfigSource(Object... args) {}

    public Object get() { return null; }
}
