// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class SettingsSignalFactory implements InstanceProvider {
    public SettingsSignalFactory(Object... args) {}

    public Object get() { return null; }
}
