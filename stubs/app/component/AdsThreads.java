// Stand-in for a Google Mobile Ads SDK internal (the SDK's main-thread handler holder).
package app.component;

import android.os.Handler;
import android.os.Looper;

public final class AdsThreads {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
