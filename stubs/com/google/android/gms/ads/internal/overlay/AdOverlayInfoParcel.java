// Plain stand-in for the Google Mobile Ads overlay info parcel (obfuscated field names kept).
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

public class AdOverlayInfoParcel implements Parcelable {
    public int A;
    public Object s;
    public ClickListener r_2;
    public OverlayController L;
    public ActivityTracker t;
    public LauncherInfo q;
    public Object y;
    public Options C;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(A);
    }

    public interface ClickListener {
        void onAdClicked();
    }

    public interface OverlayController {
        void close();
    }

    public interface ActivityTracker {
        Activity currentActivity();
    }

    public static class LauncherInfo {
        public boolean useActivityContext;
        public Object extra;
    }

    public static class Options {
        public boolean useClientJar;
    }
}
