// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ViewWriter implements InstanceProvider {
    public ViewWriter(Object... args) {}

    public Object get() { return null; }
}
