// Stand-in for the consent flags holder; load() reads its current values.
package config;

import common.FlagValues;

public final class ConsentFlags {
    public static final ServiceFlags INSTANCE = new ServiceFlags(new FlagValues(Boolean.TRUE));

    public static FlagValues load() {
        return INSTANCE.get();
    }
}
