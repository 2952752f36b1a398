// Stands in for the ads SDK's Bundle helper: puts a string only when it has one.
package app.component;

import android.os.Bundle;
import android.text.TextUtils;

public final class BundleHelper {
    public static void putString(Bundle bundle, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            bundle.putString(key, value);
        }
    }
}
