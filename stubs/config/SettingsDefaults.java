// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package config;

public final class SettingsDefaults implements app.component.SettingsSource {
    public static final SettingsDefaults INSTANCE = new SettingsDefaults();

    public SettingsDefaults(Object... args) {}
}
