// Plain stand-in for the ads SDK's app settings: none are ever fetched.
package w5;

public class AppSettings {
    public String settingsJson = "{}";
    public long expirationSeconds = Long.MAX_VALUE;
    public boolean active;
    public Object listener;

    public boolean hasSettings() {
        return false;
    }
}
