// Stand-in for the Google Mobile Ads SDK's AppOpenAd; never filled here.
package com.google.android.gms.ads.appopen;

public abstract class AppOpenAd {}
