// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class RendererFactories implements InstanceProvider {
    public static final InstanceProvider rendererModule = InstanceProvider.ofNullable(null);

    public RendererFactories(Object... args) {}

    public Object get() { return null; }
}
