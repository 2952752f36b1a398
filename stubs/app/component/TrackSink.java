// Stands in for ExoPlayer's TrackOutput: receives a track's format, sample bytes and sample metadata.
package app.component;

public interface TrackSink {
    void format(TrackFormat format);

    void sampleData(ParsableBytes data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
