// Plain stand-in for an ads SDK (Google Mobile Ads) type.
package w5;

import app.component.InstanceProvider;

public class RequestModule {
    public InstanceProvider params;
}
