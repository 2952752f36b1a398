// Stand-in for the Google Mobile Ads SDK's native AdLoader: no ad service, so every load ends in "no fill".
package com.google.android.gms.ads;

import android.content.Context;

import m4.c_2;
import m4.j_2;

public final class AdLoader {
    private final c_2 listener;

    public AdLoader(Context context, String adUnitId, c_2 listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.b(j_2.noFill());
    }
}
