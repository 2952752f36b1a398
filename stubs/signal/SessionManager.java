// Plain stand-in for an ads SDK (Google Mobile Ads) type.
package signal;

import app.component.InstanceProvider;

public class SessionManager {
    public InstanceProvider reportingClient;
    public InstanceProvider reportingContext;
}
