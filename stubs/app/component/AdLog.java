// Stands in for the ads SDK's logger: writes to the Android log under the tag "Ads".
package app.component;

import android.util.Log;

public final class AdLog {
    private AdLog() {}

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }
}
