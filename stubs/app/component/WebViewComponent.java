// Plain stand-in for an ads SDK (Google Mobile Ads) web view type.
package app.component;

import s4.ServiceBundle;
import w5.SessionInfo;

public interface WebViewComponent {
    ServiceBundle getServiceBundle();

    SessionInfo getSessionInfo();

    AdTracker getAdTracker();

    void setBackgroundColor(int color);
}
