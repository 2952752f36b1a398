// Stand-in for a Google Mobile Ads SDK internal (ads.internal.client AdInspectorError parcel).
package ads.client;

import android.os.Parcelable;

public interface InspectorError extends Parcelable {}
