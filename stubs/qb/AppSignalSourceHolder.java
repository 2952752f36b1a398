// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package qb;

import app.component.InstanceProvider;

public final class AppSignalSourceHolder implements InstanceProvider {
    public static final AppSignalSourceHolder INSTANCE = new AppSignalSourceHolder();

    public AppSignalSourceHolder(Object... args) {}

    public Object get() { return null; }
}
