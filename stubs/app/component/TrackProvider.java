// Stands in for ExoPlayer's ExtractorOutput: hands out track outputs and takes the seek map.
package app.component;

public interface TrackProvider {
    TrackSink track(int id, int type);

    void endTracks();

    void seekMap(w5.FixedSeekMap seekMap);
}
