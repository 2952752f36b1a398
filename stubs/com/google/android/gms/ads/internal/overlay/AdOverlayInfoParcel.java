// Stand-in for the Google Mobile Ads SDK's AdOverlayInfoParcel (obfuscated fields); no ad service, so none is ever made by an ad.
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
    public LaunchInfo q;
    public Object y;
    public VersionInfo C;

    public interface ClickListener {
        void onAdClicked();
    }

    public interface OverlayController {
        void close();
    }

    public interface ActivityTracker {
        Activity currentActivity();
    }

    public static class LaunchInfo {
        public boolean useActivityContext;
        public Object extra;
    }

    public static class VersionInfo {
        public boolean useClientJar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only A; the SDK's own parcel writes every field.
        dest.writeInt(A);
    }
}
