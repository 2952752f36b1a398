// Stand-in for a Google Mobile Ads SDK internal (ads.internal.client source of a description string).
package ads.client;

import android.os.RemoteException;

public interface DescriptionSource {
    String getDescription() throws RemoteException;
}
