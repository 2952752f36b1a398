// Plain stand-in for the ads SDK's app-settings signal source.
package w5;

public class AppSettingsSignalSource {
    public AppSettings settings;
}
