// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package support;

import app.component.InstanceProvider;

public final class SdkUtils implements InstanceProvider {
    public SdkUtils(Object... args) {}

    public static boolean shouldReject(Object... args) { return false; }

    public Object get() { return null; }
}
