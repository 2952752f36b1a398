// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package support;

import app.component.InstanceProvider;

public final class DebugLog implements InstanceProvider {
    public DebugLog(Object... args) {}

    public static Object log(Object... args) { return null; }

    public Object get() { return null; }
}
