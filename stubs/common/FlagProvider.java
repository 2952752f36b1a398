// Stand-in for a phenotype flags holder whose supplier gives the current flag values.
package common;

import java.util.function.Supplier;

public final class FlagProvider {
    public static final FlagProvider instance = new FlagProvider(new FlagValues(Boolean.TRUE));
    public final Supplier<Object> supplier;

    public FlagProvider(FlagValues values) {
        this.supplier = () -> values;
    }
}
