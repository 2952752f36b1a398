// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class ConsentSignalSourceHolder implements InstanceProvider {
    public static final ConsentSignalSourceHolder INSTANCE = new ConsentSignalSourceHolder();

    public ConsentSignalSourceHolder(Object... args) {}

    public Object get() { return null; }
}
