// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ViewFilterFactory implements InstanceProvider {
    public ViewFilterFactory(Object... args) {}

    public Object get() { return null; }
}
