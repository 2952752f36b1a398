// Stand-in for a phenotype flags holder: get() gives the current flag values.
package config;

import common.FlagValues;

public final class ServiceFlags {
    public static final ServiceFlags INSTANCE = new ServiceFlags(new FlagValues(Boolean.TRUE));
    private final FlagValues values;

    public ServiceFlags(FlagValues values) {
        this.values = values;
    }

    public FlagValues get() {
        return values;
    }
}
