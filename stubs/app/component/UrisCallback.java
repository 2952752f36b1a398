// Plain stand-in for the ads SDK's remote URI-list callback.
package app.component;

import android.os.RemoteException;
import java.util.List;

public interface UrisCallback {
    void onUris(List uris) throws RemoteException;

    void onError(String message) throws RemoteException;
}
