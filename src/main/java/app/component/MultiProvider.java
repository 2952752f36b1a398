/*
 * Wraps the value of one supplier according to type: 0 gives a ConfigCacheHolder, 1 a SignalSet,
 * and any other type a ListenerSet. For any type other than 0, value must be a ProviderList, or
 * the cast throws ClassCastException.
 */
package app.component;

import java.util.Set;

public final class MultiProvider implements FactoryTypeProvider {
    public final int type;
    public final ValueSupplier value;

    public MultiProvider(ValueSupplier value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0: {
                ConfigCache cache = (ConfigCache) this.value.get();
                return new ConfigCacheHolder(cache);
            }
            case 1: {
                Set set = ((ProviderList) this.value).get();
                return new SignalSet(set);
            }
            default: {
                Set set = ((ProviderList) this.value).get();
                return new ListenerSet(set);
            }
        }
    }
}
