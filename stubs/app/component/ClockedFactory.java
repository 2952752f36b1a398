// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ClockedFactory implements InstanceProvider {
    public ClockedFactory(Object... args) {}

    public Object get() { return null; }
}
