// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class MetricsCollectorFactory implements InstanceProvider {
    public MetricsCollectorFactory(Object... args) {}

    public Object get() { return null; }
}
