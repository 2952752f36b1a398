// Stands in for the ads SDK's timed result: a future and the time it stops being reused.
package app.component;

import com.google.android.gms.common.util.Clock;

public final class TimedResult {
    public final FutureResult future;
    public final long expiresAt;
    public final Clock timeSource;

    public TimedResult(FutureResult future, long timeoutMs, Clock timeSource) {
        this.future = future;
        this.timeSource = timeSource;
        this.expiresAt = timeSource.currentTimeMillis() + timeoutMs;
    }
}
