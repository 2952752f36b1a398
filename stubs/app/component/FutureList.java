// Plain stand-in for the ads SDK's shaded Guava ImmutableList of futures.
package app.component;

import java.util.Arrays;
import java.util.List;

public final class FutureList {
    public final List<FutureResult> items;

    private FutureList(List<FutureResult> items) {
        this.items = items;
    }

    public static FutureList of(FutureResult[] items) {
        // Items stay settable, unlike Guava's ImmutableList.
        return new FutureList(Arrays.asList(items));
    }
}
