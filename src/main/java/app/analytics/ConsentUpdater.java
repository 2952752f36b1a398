/*
 * Applies a consent change to the analytics frontend. It stores the new settings and timestamp,
 * then calls applyConsentSettings with the source, consent id and force flag. Only when the
 * consent-diff flag is enabled does it then report the change against the previous settings.
 */
package app.analytics;

import config.ConsentFlags;

public final class ConsentUpdater implements Runnable {
    public final AnalyticsFrontend frontend;
    public final ConsentSettings settings;
    public final long timestampMillis;
    public final int source;
    public final long consentId;
    public final boolean forceUpdate;
    public final ConsentSettings previousSettings;

    public ConsentUpdater(AnalyticsFrontend frontend, ConsentSettings settings, long timestampMillis, int source, long consentId, boolean forceUpdate, ConsentSettings previousSettings) {
        this.frontend = frontend;
        this.settings = settings;
        this.timestampMillis = timestampMillis;
        this.source = source;
        this.consentId = consentId;
        this.forceUpdate = forceUpdate;
        this.previousSettings = previousSettings;
    }

    @Override
    public final void run() {
        // The new settings and timestamp are stored before they are applied.
        this.frontend.setConsentSettings(this.settings);
        this.frontend.setConsentTimestamp(this.timestampMillis, false);
        AnalyticsFrontend.applyConsentSettings(this.frontend, this.settings, this.source, this.consentId, true, this.forceUpdate);
        ConsentFlags.load();
        // previousSettings is used only in this branch. With the flag off, no change report is
        // made.
        if (this.frontend.app.config.isEnabled(null, Flags.consentDiffFlag)) {
            AnalyticsFrontend.onConsentChanged(this.frontend, this.settings, this.previousSettings);
        }
    }
}
