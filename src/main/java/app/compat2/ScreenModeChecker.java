/*
 * Decides whether an activity is laid out in less than the full display. Two flags can
 * short-circuit this to false or to the platform's own answer. Otherwise the configuration's width
 * and height are converted to pixels and compared with the real display size, within a
 * density-scaled tolerance.
 */
package app.compat2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import core.SdkRuntime;

import config.AdConfig;
import ads.client.ClientServices;

import app.component.Flags;
import app.component.DisplayUtil;

@TargetApi(Build.VERSION_CODES.N)
public class ScreenModeChecker extends WebViewCompat {
    @Override
    public final boolean shouldUseMultiWindowLayout(Activity activity, Configuration configuration) {
        int matchesDisplay;
        // With the check disabled the answer is always false; with the platform flag set it simply
        // defers to isInMultiWindowMode.
        if (!(Boolean) AdConfig.instance.flagStore.get(Flags.multiWindowCheckEnabled)) {
            return false;
        }
        if ((Boolean) AdConfig.instance.flagStore.get(Flags.usePlatformMultiWindow)) {
            return activity.isInMultiWindowMode();
        }
        DisplayUtil displayUtil = ClientServices.instance.displayUtil;
        int configHeightPx = DisplayUtil.dpToPx(activity, configuration.screenHeightDp);
        int configWidthPx = DisplayUtil.dpToPx(activity, configuration.screenWidthDp);
        SystemUtil systemUtil = SdkRuntime.instance.systemUtil;
        DisplayMetrics metrics = SystemUtil.getDisplayMetrics((WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
        int displayHeight = metrics.heightPixels;
        int displayWidth = metrics.widthPixels;
        int statusBarHeightId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A missing status bar dimension gives 0, so the height test then compares the
        // configuration height alone.
        int statusBarHeight = statusBarHeightId > 0 ? activity.getResources().getDimensionPixelSize(statusBarHeightId) : 0;
        // Adding 0.5 before rounding overshoots the density: 2.0 gives round(2.5) = 3 and 3.0
        // gives round(3.5) = 4.
        int densityFactor = (int) Math.round(activity.getResources().getDisplayMetrics().density + 0.5d);
        // Allowed difference in pixels between the configuration size and the display size
        int tolerance = ((Integer) AdConfig.instance.flagStore.get(Flags.multiWindowToleranceDp)).intValue() * densityFactor;
        // The status bar height is added to the configuration height before comparing; for
        // example, with display height 2000, bar 60 and configuration height 1940 px, the
        // difference is 0 and the height matches.
        boolean heightMatches = Math.abs(displayHeight - (statusBarHeight + configHeightPx)) <= tolerance;
        if (heightMatches && Math.abs(displayWidth - configWidthPx) <= tolerance) {
            matchesDisplay = 1;
        } else {
            matchesDisplay = 0;
        }
        // Both dimensions within tolerance means the full display, so false; a half-height window
        // of 1000 px on a 2000 px display exceeds any small tolerance and yields true.
        if (matchesDisplay != 0) {
            return false;
        }
        return true;
    }
}
