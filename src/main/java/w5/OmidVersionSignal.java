/*
 * Writes the held version into a Bundle target under key omid_v through BundleHelper.putString; a
 * target that is not a Bundle fails the cast.
 */
package w5;

import android.os.Bundle;

public final class OmidVersionSignal implements Signal {
    public final String omidVersion;

    public OmidVersionSignal(String omidVersion) {
        this.omidVersion = omidVersion;
    }

    @Override
    public final void write(Object target) {
        app.component.BundleHelper.putString((Bundle) target, "omid_v", omidVersion);
    }
}
