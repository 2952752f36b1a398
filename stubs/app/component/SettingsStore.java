// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class SettingsStore implements InstanceProvider, SettingsSource {
    public RequestConfiguration config;

    public SettingsStore(Object... args) {}

    public Object get() { return null; }
}
