// Stand-in for a Google Mobile Ads SDK internal (ads.internal.client AdRequestParcel).
package ads.client;

public class AdRequest {}
