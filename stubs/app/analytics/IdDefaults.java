// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class IdDefaults implements InstanceProvider {
    public static final IdDefaults INSTANCE = new IdDefaults();

    public IdDefaults(Object... args) {}

    public Object get() { return null; }
}
