// Stand-in for the measurement SDK's event parameters parcel, a Bundle handed out as a copy.
package app.analytics;

import android.os.Bundle;

public final class EventParams {
    private final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle toBundle() {
        return new Bundle(bundle);
    }
}
