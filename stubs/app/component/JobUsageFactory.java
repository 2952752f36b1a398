// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class JobUsageFactory implements InstanceProvider {
    public JobUsageFactory(Object... args) {}

    public Object get() { return null; }
}
