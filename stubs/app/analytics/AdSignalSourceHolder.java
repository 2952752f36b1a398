// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class AdSignalSourceHolder implements InstanceProvider {
    public static final AdSignalSourceHolder INSTANCE = new AdSignalSourceHolder();

    public AdSignalSourceHolder(Object... args) {}

    public Object get() { return null; }
}
