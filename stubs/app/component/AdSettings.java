// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class AdSettings implements InstanceProvider {
    public SettingsData settingsData;
    public AdSettings(Object... args) {}

    public Object get() { return null; }
}
