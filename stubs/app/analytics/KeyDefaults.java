// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class KeyDefaults implements InstanceProvider {
    public static final KeyDefaults INSTANCE = new KeyDefaults();

    public KeyDefaults(Object... args) {}

    public Object get() { return null; }
}
