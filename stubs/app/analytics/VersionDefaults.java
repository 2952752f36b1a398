// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class VersionDefaults implements InstanceProvider {
    public static final VersionDefaults instance = new VersionDefaults();

    public VersionDefaults(Object... args) {}

    public Object get() { return null; }
}
