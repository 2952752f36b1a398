// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package analytics;

import app.component.InstanceProvider;

public final class RendererDefaults implements InstanceProvider {
    public static final RendererDefaults INSTANCE = new RendererDefaults();

    public RendererDefaults(Object... args) {}

    public Object get() { return null; }
}
