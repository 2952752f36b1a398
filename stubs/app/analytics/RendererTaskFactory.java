// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class RendererTaskFactory implements InstanceProvider {
    public static final RendererTaskFactory INSTANCE = new RendererTaskFactory();

    public RendererTaskFactory(Object... args) {}

    public Object get() { return null; }
}
