// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class FlagDefaults implements InstanceProvider {
    public static final FlagDefaults INSTANCE = new FlagDefaults();

    public FlagDefaults(Object... args) {}

    public Object get() { return null; }
}
