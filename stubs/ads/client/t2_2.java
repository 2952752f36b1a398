// Stand-in for the Google Mobile Ads SDK's settings singleton (obfuscated t2_2): e lock, g request configuration, f service.
package ads.client;

import m4.n_2;

public final class t2_2 {
    private static final t2_2 INSTANCE = new t2_2();
    public final Object e = new Object();
    public n_2 g;
    public Object f;

    public static t2_2 c() {
        return INSTANCE;
    }
}
