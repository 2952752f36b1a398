// Stand-in for the Google Mobile Ads SDK's NativeAd (obfuscated a5.b_2); never filled here.
package a5;

public abstract class b_2 {}
