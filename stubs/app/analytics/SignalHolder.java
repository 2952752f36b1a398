// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class SignalHolder implements InstanceProvider {
    public static final InstanceProvider collectorOne = InstanceProvider.ofNullable(null);
    public static final InstanceProvider collectorTwo = InstanceProvider.ofNullable(null);

    public SignalHolder(Object... args) {}

    public Object get() { return null; }
}
