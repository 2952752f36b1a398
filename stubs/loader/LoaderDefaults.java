// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package loader;

import app.component.InstanceProvider;

public final class LoaderDefaults implements InstanceProvider {
    public static final LoaderDefaults INSTANCE = new LoaderDefaults();

    public LoaderDefaults(Object... args) {}

    public Object get() { return null; }
}
