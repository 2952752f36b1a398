// Stands in for Guava's ImmutableList.copyOf.
package app.component;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FixedList {
    public static List copyOf(Object[] items) {
        // Null elements are kept, unlike Guava, which throws.
        return Collections.unmodifiableList(Arrays.asList(items.clone()));
    }
}
