// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class EngineDefaults implements InstanceProvider {
    public static final EngineDefaults INSTANCE = new EngineDefaults();

    public EngineDefaults(Object... args) {}

    public Object get() { return null; }
}
