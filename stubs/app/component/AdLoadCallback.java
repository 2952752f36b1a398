// Plain stand-in for the ads SDK's remote ad load callback.
package app.component;

import android.os.RemoteException;

public interface AdLoadCallback {
    void reportFailure(Object details) throws RemoteException;
}
