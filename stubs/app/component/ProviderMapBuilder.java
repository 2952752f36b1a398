// Stands in for Dagger's MapProviderFactory.Builder as the ads SDK renamed it.
package app.component;

import java.util.LinkedHashMap;

public final class ProviderMapBuilder {
    private final LinkedHashMap map;

    public ProviderMapBuilder(int size) {
        map = new LinkedHashMap(util.ResultUtils.capacity(size));
    }

    /**
     * Dagger rejects null arguments here.
     */
    public ProviderMapBuilder put(Object key, ValueSupplier provider) {
        map.put(key, provider);
        return this;
    }

    public ProviderMap build() {
        return new ProviderMap(map);
    }
}
