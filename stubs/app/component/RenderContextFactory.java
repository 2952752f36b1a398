// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class RenderContextFactory implements InstanceProvider {
    public RenderContextFactory(Object... args) {}

    public Object get() { return null; }
}
