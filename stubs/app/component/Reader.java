// Stands in for ExoPlayer's ElementaryStreamReader: consumes the payload of one elementary stream.
package app.component;

public interface Reader {
    void init(TrackProvider output, TrackOutputFormat idGenerator);

    void packetStarted(long timeUs, int flags);

    void consume(ParsableBytes data);

    void packetFinished();

    void seek();
}
