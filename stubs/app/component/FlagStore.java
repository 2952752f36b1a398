// Plain stand-in for the ads SDK's flag store: every flag reads as its default.
package app.component;

import java.util.function.Supplier;

public final class FlagStore {
    public Object get(Supplier<Object> flag) {
        return flag.get();
    }
}
