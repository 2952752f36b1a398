/*
 * Supplies a new SignalFetcher on each get call, pairing the shared background executor with a
 * pipeline taken from the given provider.
 */
package signal;

import com.onesignal.n1_2;

import app.component.BackgroundExecutor;
import app.component.InstanceProvider;
import app.component.SdkExecutors;
import app.component.SignalPipelineProvider;

public final class SignalFetcherFactory implements InstanceProvider {
    public final InstanceProvider executorSupplier;
    public final InstanceProvider pipelineSupplier;

    public SignalFetcherFactory(InstanceProvider pipelineSupplier) {
        this.executorSupplier = n1_2.z;
        this.pipelineSupplier = pipelineSupplier;
    }

    @Override
    public final Object get() {
        BackgroundExecutor executor = SdkExecutors.background;
        // Stops with an exception if the shared background executor is absent, instead of building
        // a fetcher without one.
        dagger.internal.Preconditions.checkNotNull(executor);
        return new SignalFetcher(executor, ((SignalPipelineProvider) this.pipelineSupplier).get());
    }
}
