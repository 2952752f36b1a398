// Stands in for Play Core's internal helper that turns a service component on.
package y7;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class ComponentUtil {
    public static void update(PackageManager packageManager, ComponentName component) {
        packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
}
