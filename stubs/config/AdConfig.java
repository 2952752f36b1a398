// Plain stand-in for the ads SDK's configuration holder and its flag store.
package config;

import app.component.FlagStore;

public final class AdConfig {
    public static final AdConfig instance = new AdConfig();
    public final FlagStore flagStore = new FlagStore();
}
