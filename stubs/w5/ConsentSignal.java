// Plain stand-in for the ads SDK's consent signal: the values it was built with.
package w5;

import android.os.Bundle;

public final class ConsentSignal {
    public final String consentString;
    public final String fcConsent;
    public final Bundle iabConsent;

    public ConsentSignal(String consentString, String fcConsent, Bundle iabConsent) {
        this.consentString = consentString;
        this.fcConsent = fcConsent;
        this.iabConsent = iabConsent;
    }
}
