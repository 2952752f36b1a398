// Stand-in for a Google Mobile Ads SDK internal (ads.internal.client IAdMetadataListener).
package ads.client;

import android.os.IInterface;

public interface AdMetadataListener extends IInterface {
    void onAdMetadataChanged();
}
