// Plain stand-in for the ads SDK's API-level helper base (below API 24: never a multi-window layout).
package app.compat2;

import android.app.Activity;
import android.content.res.Configuration;

public class ApiLevelUtil {
    public ApiLevelUtil(Object unused) {}

    public boolean shouldUseMultiWindowLayout(Activity activity, Configuration configuration) {
        return false;
    }
}
