// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class CollectorDefaults implements InstanceProvider {
    public static final CollectorDefaults INSTANCE = new CollectorDefaults();

    public CollectorDefaults(Object... args) {}

    public Object get() { return null; }
}
