// Plain stand-in for the ads SDK's remote event listener.
package ads.client;

import android.os.RemoteException;

public interface RemoteListener {
    void notifyEvent() throws RemoteException;
}
