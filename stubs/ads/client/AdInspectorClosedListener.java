// Stand-in for a Google Mobile Ads SDK internal (ads.internal.client IOnAdInspectorClosedListener).
package ads.client;

import android.os.IInterface;

public interface AdInspectorClosedListener extends IInterface {
    void onInspectorClosed(InspectorError inspectorError);
}
