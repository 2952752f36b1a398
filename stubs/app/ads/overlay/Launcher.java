// Stand-in for the Google Mobile Ads SDK's ad-overlay launcher: no ad service, so there is no ad intent to launch.
package app.ads.overlay;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class Launcher {
    public static boolean launch(Context context, AdOverlayInfoParcel.LaunchInfo launchInfo, Object listener, Object extra) {
        return false;
    }
}
