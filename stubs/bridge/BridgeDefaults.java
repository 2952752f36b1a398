// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package bridge;

import app.component.InstanceProvider;

public final class BridgeDefaults implements InstanceProvider {
    public static final BridgeDefaults INSTANCE = new BridgeDefaults();

    public BridgeDefaults(Object... args) {}

    public Object get() { return null; }
}
