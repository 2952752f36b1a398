// Stand-in for a Google Mobile Ads SDK internal (the SDK's utilities; no ad service, so processing a tag does nothing).
package v4;

import android.content.Context;

public final class AdUtils {
    public static final UtilsHelper HELPER = new UtilsHelper();

    public static void process(Context context, String placementUuid, String uuid) {}
}
