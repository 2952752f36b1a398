// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class SettingsStore implements InstanceProvider {
    public SettingsStore(Object... args) {}

    public Object get() { return null; }
}
