// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class NetworkDefaults implements InstanceProvider {
    public static final NetworkDefaults INSTANCE = new NetworkDefaults();

    public NetworkDefaults(Object... args) {}

    public Object get() { return null; }
}
