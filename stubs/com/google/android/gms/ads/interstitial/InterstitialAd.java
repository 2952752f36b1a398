// Stand-in for the Google Mobile Ads SDK's InterstitialAd: no ad service, so every load ends in "no fill".
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdListener listener) {
        // Fails before load returns; the real SDK reports a load result only after its network
        // request.
        listener.onAdFailedToLoad(LoadAdError.noFill());
    }
}
