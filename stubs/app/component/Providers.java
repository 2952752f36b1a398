// Stands in for Dagger's DoubleCheck as the ads SDK renamed it: a provider that asks its delegate once, over the served dagger artifact.
package app.component;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class Providers implements InstanceProvider {
    private final Provider delegate;

    private Providers(Provider delegate) {
        this.delegate = delegate;
    }

    public static InstanceProvider cached(ValueSupplier provider) {
        return provider instanceof Providers ? (Providers) provider : new Providers(DoubleCheck.provider(provider::get));
    }

    public static InstanceProvider memoize(ValueSupplier provider) {
        return cached(provider);
    }

    public static InstanceProvider singleton(ValueSupplier provider) {
        return cached(provider);
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
