// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package analytics;

import app.component.InstanceProvider;

public final class ConfigDefaults implements InstanceProvider {
    public static final ConfigDefaults INSTANCE = new ConfigDefaults();

    public ConfigDefaults(Object... args) {}

    public Object get() { return null; }
}
