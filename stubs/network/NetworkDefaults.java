// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package network;

import app.component.InstanceProvider;

public final class NetworkDefaults implements InstanceProvider {
    public static final InstanceProvider httpClient = InstanceProvider.ofNullable(null);

    public NetworkDefaults(Object... args) {}

    public Object get() { return null; }
}
