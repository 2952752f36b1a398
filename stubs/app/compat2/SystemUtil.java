// Stands in for the ads SDK's system helper: the display's metrics, and whether cookies are off (they are not).
package app.compat2;

import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class SystemUtil {
    public static DisplayMetrics getDisplayMetrics(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static boolean isCookieManagerDisabled() {
        return false;
    }
}
