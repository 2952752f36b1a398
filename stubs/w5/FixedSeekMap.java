// Stands in for ExoPlayer's SeekMap.Unseekable: a stream that can only be read from its start.
package w5;

public final class FixedSeekMap {
    public final long durationUs;
    public final long startPosition;

    public FixedSeekMap(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPosition = startPosition;
    }
}
