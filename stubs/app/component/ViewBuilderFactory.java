// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ViewBuilderFactory implements InstanceProvider {
    public ViewBuilderFactory(Object... args) {}

    public Object get() { return null; }
}
