// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ViewHelper implements InstanceProvider {
    public ViewHelper(Object... args) {}

    public Object get() { return null; }
}
