package app.component;

import android.os.IInterface;

/**
 * Binder interface that delivers a wrapped object together with a request listener.
 */
public interface ResultCallback extends IInterface {
    void onResult(com.google.android.gms.dynamic.IObjectWrapper wrapper, RequestListener listener);
}
