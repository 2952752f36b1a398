// Stand-in for the collection flags holder (same shape as ServiceFlags).
package config;

import common.FlagValues;

public final class CollectionFlags {
    public static final ServiceFlags INSTANCE = new ServiceFlags(new FlagValues(Boolean.TRUE));
}
