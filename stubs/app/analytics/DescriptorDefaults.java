// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class DescriptorDefaults implements InstanceProvider {
    public static final app.component.Descriptor descriptor = null;

    public DescriptorDefaults(Object... args) {}

    public Object get() { return null; }
}
