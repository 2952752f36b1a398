/*
 * Memoizes a provider. The first get calls the wrapped provider, stores its result in a volatile
 * field and drops the provider reference. The empty state is marked by a sentinel rather than
 * null, so a null result is also kept. Two threads calling get at once may both run the provider,
 * and each then stores its own result.
 */
package w5;

import app.component.Providers;
import app.component.InstanceProvider;
public final class SingleCheckLazy implements InstanceProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value;
    public volatile InstanceProvider provider;

    public SingleCheckLazy(InstanceProvider provider) {
        this.value = UNINITIALIZED;
        this.provider = provider;
    }

    public static InstanceProvider asLazy(InstanceProvider provider) {
        // Providers that already memoize, SingleCheckLazy or Providers instances, are returned
        // unchanged, which avoids wrapping them twice.
        return !(provider instanceof SingleCheckLazy) && !(provider instanceof Providers) ? new SingleCheckLazy(provider) : provider;
    }

    @Override
    public final Object get() {
        Object result = this.value;
        if (result == UNINITIALIZED) {
            InstanceProvider provider = this.provider;
            // A null provider with an unset value means another thread got there first. value is
            // written before provider is cleared and both are volatile, so rereading value yields
            // that thread's result.
            if (provider == null) {
                result = this.value;
            } else {
                result = provider.get();
                this.value = result;
                this.provider = null;
            }
        }
        return result;
    }
}
