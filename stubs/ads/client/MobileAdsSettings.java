// Stand-in for the Google Mobile Ads SDK's settings singleton: its lock, request configuration and service.
package ads.client;

import com.google.android.gms.ads.RequestConfiguration;

public final class MobileAdsSettings {
    private static final MobileAdsSettings INSTANCE = new MobileAdsSettings();
    public final Object lock = new Object();
    public RequestConfiguration requestConfiguration;
    public Object service;

    public static MobileAdsSettings getInstance() {
        return INSTANCE;
    }
}
