// Plain stand-in for an ads SDK (Google Mobile Ads) web view type.
package s4;

import app.component.AdState;

public interface AdViewHost {
    AdState getAdState();

    void setAdState(AdState state);
}
