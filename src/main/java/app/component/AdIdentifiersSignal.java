/*
 * Copies an ad request's identifiers into an android.os.Bundle. The constructor only captures the
 * five values; all the work happens in write, which fills whatever Bundle it is given.
 */
package app.component;

import android.os.Bundle;

public final class AdIdentifiersSignal implements w5.Signal {
    public final String sessionId;
    public final String adUnitId;
    public final String requestId;
    public final String apmIdOrigin;
    public final Long saiTimeout;

    public AdIdentifiersSignal(String sessionId, String adUnitId, String requestId, String apmIdOrigin, Long saiTimeout) {
        this.sessionId = sessionId;
        this.adUnitId = adUnitId;
        this.requestId = requestId;
        this.apmIdOrigin = apmIdOrigin;
        this.saiTimeout = saiTimeout;
    }

    @Override
    public final void write(Object obj) {
        // The argument must be a Bundle; any other type fails here with ClassCastException.
        Bundle bundle = (Bundle) obj;
        BundleHelper.putString(bundle, "", this.sessionId);
        BundleHelper.putString(bundle, "", this.adUnitId);
        BundleHelper.putString(bundle, "", this.requestId);
        BundleHelper.putString(bundle, "apm_id_origin", this.apmIdOrigin);
        // The timeout is boxed so that null can mean absent, and in that case no sai_timeout entry
        // is written at all.
        Long timeout = this.saiTimeout;
        if (timeout != null) {
            bundle.putLong("sai_timeout", timeout.longValue());
        }
    }
}
