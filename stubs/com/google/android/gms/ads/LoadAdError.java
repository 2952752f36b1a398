// Stand-in for the Google Mobile Ads SDK's LoadAdError: its code, message and response info.
package com.google.android.gms.ads;

public final class LoadAdError {
    public final int code;
    public final String message;
    public final Object responseInfo = null;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }
}
