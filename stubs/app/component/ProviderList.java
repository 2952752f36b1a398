// Stand-in for a Google Mobile Ads SDK internal (Dagger's SetFactory, renamed): a set of the values of individual and collection providers.
package app.component;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ProviderList implements InstanceProvider {
    public static final int SIZE_HINT = 0;
    private final List<ValueSupplier> individual;
    private final List<ValueSupplier> collections;

    public ProviderList(List individual, List collections) {
        this.individual = individual;
        this.collections = collections;
    }

    @Override
    public Set get() {
        Set<Object> set = new LinkedHashSet<>();
        for (ValueSupplier provider : individual) set.add(provider.get());
        for (ValueSupplier provider : collections) set.addAll((Collection<?>) provider.get());
        // Dagger's SetFactory rejects nulls and returns it unmodifiable.
        return set;
    }
}
