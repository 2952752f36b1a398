// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class ZoneDefaults implements InstanceProvider {
    public static final ZoneDefaults instance = new ZoneDefaults();

    public ZoneDefaults(Object... args) {}

    public Object get() { return null; }
}
