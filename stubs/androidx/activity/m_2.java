// Stands in for R8-merged null checks (Kotlin's checkNotNull, Dagger's checkBuilderRequirement), over the served dagger artifact.
package androidx.activity;

import dagger.internal.Preconditions;

public final class m_2 {
    public static void m(Object value) {
        Preconditions.checkNotNull(value);
    }

    public static void n(Object value, Class type) {
        Preconditions.checkBuilderRequirement(value, type);
    }
}
