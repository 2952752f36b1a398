package app.component;

import android.os.IInterface;

public interface ResultCallback extends IInterface {
    void onResult(u5.ObjectWrapper wrapper, RequestListener listener);
}
