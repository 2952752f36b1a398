// Stand-in for the Google Mobile Ads SDK's native AdLoader: no ad service, so every load ends in "no fill".
package com.google.android.gms.ads;

import android.content.Context;

public final class AdLoader {
    private final AdListener listener;

    public AdLoader(Context context, String adUnitId, AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Fails before loadAd returns; the real SDK reports a load result only after its network
        // request.
        listener.onAdFailedToLoad(LoadAdError.noFill());
    }
}
