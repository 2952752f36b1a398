// Stands in for the ads SDK's API level constant.
package app.component;

import android.os.Build;

public final class ApiLevels {
    public static final int CURRENT = Build.VERSION.SDK_INT;
}
