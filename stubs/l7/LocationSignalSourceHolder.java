// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package l7;

import app.component.InstanceProvider;

public final class LocationSignalSourceHolder implements InstanceProvider {
    public static final LocationSignalSourceHolder INSTANCE = new LocationSignalSourceHolder();

    public LocationSignalSourceHolder(Object... args) {}

    public Object get() { return null; }
}
