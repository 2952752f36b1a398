// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ClickTracker implements InstanceProvider {
    public ClickTracker(Object... args) {}

    public Object get() { return null; }
}
