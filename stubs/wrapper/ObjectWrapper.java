// Stand-in for a Google Mobile Ads SDK internal (GMS IObjectWrapper).
package wrapper;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {}
