// Stand-in for a Google Mobile Ads SDK internal (the SDK's logger).
package app.component;

import android.util.Log;

public final class AdLog {
    private AdLog() {}

    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
