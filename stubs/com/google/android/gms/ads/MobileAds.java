// Stand-in for the Google Mobile Ads SDK's MobileAds: no ad service, init completes at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Completes before initialize returns; the real SDK calls back later, passing an
        // InitializationStatus.
        if (listener != null) listener.onInitializationComplete();
    }
}
