// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ConfigurationValueFactory implements InstanceProvider {
    public ConfigurationValueFactory(Object... args) {}

    public Object get() { return null; }
}
