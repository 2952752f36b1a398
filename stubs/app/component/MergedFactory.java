// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class MergedFactory implements InstanceProvider {
    public MergedFactory(Object... args) {}

    public Object get() { return null; }
}
