// Stand-in for the Google Mobile Ads SDK's InterstitialAd (obfuscated w4.a_2): no ad service, so every load ends in "no fill".
package w4;

import android.content.Context;

import m4.c_2;
import m4.j_2;

public abstract class a_2 {
    public static void load(Context context, String adUnitId, c_2 listener) {
        listener.b(j_2.noFill());
    }
}
