// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class TimeoutFactories implements InstanceProvider {
    public static final InstanceProvider timeout = InstanceProvider.ofNullable(null);

    public TimeoutFactories(Object... args) {}

    public Object get() { return null; }
}
