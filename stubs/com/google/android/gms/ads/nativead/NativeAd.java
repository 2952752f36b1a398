// Stand-in for the Google Mobile Ads SDK's NativeAd; never filled here.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {}
