package app.compat2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import core.SdkRuntime;

import config.AdConfig;
import ads.client.ClientServices;

import app.component.Flags;
import app.component.DisplayUtil;

@TargetApi(24)
public class ScreenModeChecker extends WebViewCompat {
    @Override
    public final boolean shouldUseMultiWindowLayout(Activity activity, Configuration configuration) {
        int appHeight;
        if (!(Boolean) AdConfig.instance.flagStore.get(Flags.multiWindowCheckEnabled)) {
            return false;
        }
        if ((Boolean) AdConfig.instance.flagStore.get(Flags.usePlatformMultiWindow)) {
            return activity.isInMultiWindowMode();
        }
        DisplayUtil displayUtil = ClientServices.instance.displayUtil;
        // Configuration sizes are in dp and are converted to pixels to compare with the display
        // metrics.
        int p = DisplayUtil.dpToPx(activity, configuration.screenHeightDp);
        int p2 = DisplayUtil.dpToPx(activity, configuration.screenWidthDp);
        SystemUtil c = SdkRuntime.instance.systemUtil;
        DisplayMetrics metrics = SystemUtil.getDisplayMetrics((WindowManager) activity.getApplicationContext().getSystemService("window"));
        int i = metrics.heightPixels;
        int i2 = metrics.widthPixels;
        int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int dimensionPixelSize = identifier > 0 ? activity.getResources().getDimensionPixelSize(identifier) : 0;
        // Rounds density plus 0.5, so density 2.0 gives 3 and 1.5 gives 2. A tolerance of 10 dp at
        // density 2.0 then allows 30 px.
        int round = (int) Math.round(((double) activity.getResources().getDisplayMetrics().density) + 0.5d);
        // Allowed difference in pixels between the configuration size and the display size
        int tolerance = ((Integer) AdConfig.instance.flagStore.get(Flags.multiWindowToleranceDp)).intValue() * round;
        // The status bar height is added to the configuration height before the comparison with
        // the full display height.
        boolean abs = Math.abs(i - (dimensionPixelSize + p)) <= tolerance;
        if (abs && Math.abs(i2 - p2) <= tolerance) {
            appHeight = 1;
        } else {
            appHeight = 0;
        }
        // When both dimensions match the display within tolerance, the app is treated as full
        // screen and not as multi-window.
        if (appHeight != 0) {
            return false;
        }
        return true;
    }
}
