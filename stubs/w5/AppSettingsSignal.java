// Plain stand-in for the ads SDK's app-settings signal: the values it was built with.
package w5;

public final class AppSettingsSignal {
    public AppSettingsSignal(String settingsJson, boolean active, boolean enabled, boolean configPresent) {}
}
