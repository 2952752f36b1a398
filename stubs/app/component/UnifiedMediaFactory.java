// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class UnifiedMediaFactory implements InstanceProvider {
    public UnifiedMediaFactory(Object... args) {}

    public Object get() { return null; }
}
