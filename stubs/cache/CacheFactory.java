// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package cache;

import app.component.InstanceProvider;

public final class CacheFactory implements InstanceProvider {
    public static final CacheFactory INSTANCE = new CacheFactory();

    public CacheFactory(Object... args) {}

    public Object get() { return null; }
}
