/*
 * Immutable holder of a time in milliseconds, an enabled flag and a count, all fixed at
 * construction.
 */
package w5;

public final class TimestampedCount {
    public final long timeMillis;
    public final boolean enabled;
    public final int count;

    public TimestampedCount(long timeMillis, boolean enabled, int count) {
        this.timeMillis = timeMillis;
        this.enabled = enabled;
        this.count = count;
    }
}
