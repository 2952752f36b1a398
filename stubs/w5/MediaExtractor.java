// Stands in for ExoPlayer's Extractor: recognises a container and reads it into track outputs.
package w5;

import app.component.TrackProvider;

public interface MediaExtractor {
    boolean sniff(MediaInput input);

    void init(TrackProvider output);

    int read(MediaInput input, SeekResult seekResult);

    void seek(long position, long timeUs);
}
