// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ConfigurationFactory implements InstanceProvider {
    public ConfigurationFactory(Object... args) {}

    public RequestConfiguration configuration() {
        return null;
    }

    public Object get() { return null; }
}
