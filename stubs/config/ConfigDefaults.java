// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package config;

public final class ConfigDefaults implements app.component.ConfigValue {
    public static final ConfigDefaults INSTANCE = new ConfigDefaults();

    public ConfigDefaults(Object... args) {}
}
