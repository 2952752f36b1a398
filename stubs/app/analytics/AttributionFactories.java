// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class AttributionFactories implements InstanceProvider {
    public static final InstanceProvider attribution = InstanceProvider.ofNullable(null);

    public AttributionFactories(Object... args) {}

    public Object get() { return null; }
}
