// Stands in for Dagger's MapProviderFactory as the ads SDK renamed it: a map of keys to providers.
package app.component;

import java.util.Collections;
import java.util.Map;

public final class ProviderMap implements InstanceProvider, MapProvider {
    public static final int SIZE_HINT = 0;
    private final Map map;

    public ProviderMap(Map map) {
        this.map = Collections.unmodifiableMap(map);
    }

    @Override
    public Map getMap() {
        return map;
    }

    @Override
    public Object get() {
        return map;
    }
}
