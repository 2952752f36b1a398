// Plain stand-in for the ads SDK's module carrying a request cache key.
package app.component;

public final class CacheKeyModule {
    public final String key;

    public CacheKeyModule(String key) {
        this.key = key;
    }
}
