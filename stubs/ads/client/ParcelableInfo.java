// Stand-in for a Google Mobile Ads SDK internal (ads.internal.client AdSizeParcel).
package ads.client;

import android.os.Parcelable;

public interface ParcelableInfo extends Parcelable {}
