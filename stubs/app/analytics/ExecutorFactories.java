// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class ExecutorFactories implements InstanceProvider {
    public static final InstanceProvider backgroundExecutor = InstanceProvider.ofNullable(null);
    public static final InstanceProvider sharedExecutor = InstanceProvider.ofNullable(null);

    public ExecutorFactories(Object... args) {}

    public Object get() { return null; }
}
