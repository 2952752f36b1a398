// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class UnifiedOptionsFactory implements InstanceProvider {
    public UnifiedOptionsFactory(Object... args) {}

    public Object get() { return null; }
}
