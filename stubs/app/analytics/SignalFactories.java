// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class SignalFactories implements InstanceProvider {
    public static final InstanceProvider idleSignals = InstanceProvider.ofNullable(null);
    public static final InstanceProvider signalsModule = InstanceProvider.ofNullable(null);

    public SignalFactories(Object... args) {}

    public Object get() { return null; }
}
