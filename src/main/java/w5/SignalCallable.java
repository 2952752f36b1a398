/*
 * Collects one signal as a Callable, choosing the work by kind. 0 builds a ConsentSignal from
 * stored consent preferences, 1 an AppSettingsSignal from shared app settings, and any other value
 * an OmidVersionSignal. input must be the source type for that kind, or the cast throws
 * ClassCastException. Each branch checks flags in AdConfig's flag store, and a disabled flag
 * yields empty or null fields instead of skipping the signal.
 */
package w5;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import app.component.Flags;

public final class SignalCallable implements Callable {
    public final int kind;
    public final Object input;

    public SignalCallable(Object input, int kind) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        String value = null;
        // Set to 1 only in the settings branch, when the settings hold a listener.
        int configPresent = 0;
        switch (kind) {
            case 0:
                ConsentSignalSource consentSource = (ConsentSignalSource) this.input;
                Objects.requireNonNull(consentSource);
                app.compat2.AdUtil utilities = core.SdkRuntime.instance.utilities;
                Context context = consentSource.context;
                Supplier<Object> consentFlag = Flags.CONSENT_STRING_ENABLED;
                config.AdConfig client = config.AdConfig.instance;
                // Both consent strings come from the private mobileads_consent preferences only
                // when their flag is on; otherwise, or when the key is missing, they are empty.
                String consentString = !((Boolean) client.flagStore.get(consentFlag)).booleanValue() ? "" : context.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE).getString("consent_string", "");
                String fcConsent = ((Boolean) client.flagStore.get(Flags.FC_CONSENT_ENABLED)).booleanValue() ? consentSource.context.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE).getString("fc_consent", "") : "";
                Bundle bundle = null;
                // The bundle stays null when its flag is off; when the flag is on, it holds only
                // keys present in the default preferences, so it may be empty.
                if (((Boolean) client.flagStore.get(Flags.IAB_CONSENT_ENABLED)).booleanValue()) {
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(consentSource.context);
                    bundle = new Bundle();
                    if (defaultSharedPreferences.contains("IABConsent_CMPPresent")) {
                        // CMPPresent is copied as a boolean, while the other four keys are copied
                        // as strings.
                        bundle.putBoolean("IABConsent_CMPPresent", defaultSharedPreferences.getBoolean("IABConsent_CMPPresent", false));
                    }
                    for (String key : new String[]{"IABConsent_SubjectToGDPR", "IABConsent_ConsentString", "IABConsent_ParsedPurposeConsents", "IABConsent_ParsedVendorConsents"}) {
                        if (defaultSharedPreferences.contains(key)) {
                            bundle.putString(key, defaultSharedPreferences.getString(key, null));
                        }
                    }
                }
                return new ConsentSignal(consentString, fcConsent, bundle);
            case 1:
                AppSettingsSignalSource settingsSource = (AppSettingsSignalSource) this.input;
                AppSettings appSettings = settingsSource.settings;
                String settingsJson = "";
                // The expiry check and any reset happen together inside one synchronized block on
                // the settings object.
                synchronized (appSettings) {
                    Supplier<Object> settingsFlag = Flags.APP_SETTINGS_ENABLED;
                    config.AdConfig settingsClient = config.AdConfig.instance;
                    if (((Boolean) settingsClient.flagStore.get(settingsFlag)).booleanValue() && appSettings.hasSettings()) {
                        core.SdkRuntime services = core.SdkRuntime.instance;
                        Objects.requireNonNull(services.clock);
                        // expired settings are reset to an empty JSON object
                        if (appSettings.expirationSeconds < System.currentTimeMillis() / 1000) {
                            appSettings.settingsJson = "{}";
                            // Long.MAX_VALUE keeps the reset value from expiring again. Example:
                            // an expiry of 1000 s with the clock at 1500 s triggers the reset, and
                            // this call reports an empty string.
                            appSettings.expirationSeconds = Long.MAX_VALUE;
                        } else if (!appSettings.settingsJson.equals("{}")) {
                            settingsJson = appSettings.settingsJson;
                        }
                    }
                    value = settingsJson;
                }
                AppSettings currentSettings = settingsSource.settings;
                boolean active;
                // active is read in its own synchronized block, not together with the JSON above.
                synchronized (currentSettings) {
                    active = currentSettings.active;
                }
                boolean enabled = core.SdkRuntime.instance.featureState.isEnabled();
                if (settingsSource.settings.listener != null) {
                    configPresent = 1;
                }
                return new AppSettingsSignal(value, active, enabled, configPresent != 0);
            default:
                OmidSignalSource omidSource = (OmidSignalSource) this.input;
                Objects.requireNonNull(omidSource);
                Supplier<Object> omidFlag = Flags.OMID_ENABLED;
                config.AdConfig omidClient = config.AdConfig.instance;
                if (((Boolean) omidClient.flagStore.get(omidFlag)).booleanValue()) {
                    Set<String> set = omidSource.adFormats;
                    // Any one of the four listed ad formats is enough; any other set of formats
                    // gets a null version.
                    if (set.contains("rewarded") || set.contains("interstitial") || set.contains("native") || set.contains("banner")) {
                        Objects.requireNonNull(core.SdkRuntime.instance.omidSupport);
                        // The flag is read a second time; if it is false now, the version stays
                        // null.
                        if (((Boolean) omidClient.flagStore.get(omidFlag)).booleanValue()) {
                            try {
                                value = "a.1.3.37-google_20220829";
                            } catch (RuntimeException e) {
                                core.SdkRuntime.instance.errorReporter.report(e, "omid exception");
                            }
                        }
                        return new OmidVersionSignal(value);
                    }
                    return new OmidVersionSignal(null);
                }
                return new OmidVersionSignal(null);
        }
    }
}
