// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class RenderFactory implements InstanceProvider {
    public RenderFactory(Object... args) {}

    public Object get() { return null; }
}
