// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class RendererRouter implements InstanceProvider {
    public RendererRouter(Object... args) {}

    public Object get() { return null; }
}
