// Stand-in for the Google Mobile Ads SDK's AppOpenAd (obfuscated o4.a_2); never filled here.
package o4;

public abstract class a_2 {}
