// Stand-in for the measurement SDK's frontend: the consent state the consent runnables store and apply.
package app.analytics;

public class AnalyticsFrontend {
    public final MeasurementApp app;
    public ConsentSettings consentSettings = ConsentSettings.DEFAULT;
    public long consentTimestamp;
    public int consentSource = 100;
    public long consentId = -1;
    public boolean dataResetPending;

    public AnalyticsFrontend(MeasurementApp app) {
        this.app = app;
    }

    public void setConsentSettings(ConsentSettings settings) {
        consentSettings = settings;
    }

    public void setConsentTimestamp(long timestamp, boolean notify) {
        consentTimestamp = timestamp;
    }

    public static void applyConsentSettings(AnalyticsFrontend frontend, ConsentSettings settings, int source, long consentId, boolean store, boolean force) {
        if (!force && consentId <= frontend.consentId) {
            frontend.app.getLog().warning.logArg("Dropped an older consent setting. id", consentId);
            return;
        }
        frontend.consentSource = source;
        frontend.consentId = consentId;
        if (store) {
            frontend.consentSettings = settings;
        }
    }

    public static void onConsentChanged(AnalyticsFrontend frontend, ConsentSettings settings, ConsentSettings previous) {
        if (settings.hasNewDenial(previous, ConsentType.ANALYTICS_STORAGE, ConsentType.AD_STORAGE)) {
            frontend.dataResetPending = true;
        }
    }
}
