/*
 * Caches the delegate's result task and hands it back until it expires. Repeated calls within the
 * timeout therefore share one pending or finished result instead of querying the source again.
 */
package app.component;

import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.common.util.Clock;

public final class ExpiringValueProvider implements StatusProvider {
    public final AtomicReference cachedValue = new AtomicReference();
    public final Clock clock;
    public final StatusProvider source;
    public final long timeoutMs;

    @Override
    public final int getCode() {
        return 16;
    }

    public ExpiringValueProvider(StatusProvider delegate, long timeoutMs, Clock clock) {
        this.clock = clock;
        this.source = delegate;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final FutureResult getResultTask() {
        TimedResult cached = (TimedResult) this.cachedValue.get();
        // Expiry is read from the cached TimedResult's own time source. A new entry is built and
        // stored when none exists or its expiresAt is already in the past.
        if (cached == null || (cached.expiresAt < cached.timeSource.currentTimeMillis())) {
            cached = new TimedResult(this.source.getResultTask(), this.timeoutMs, this.clock);
            this.cachedValue.set(cached);
            return cached.future;
        }
        return cached.future;
    }
}
