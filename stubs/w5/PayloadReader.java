// Stands in for ExoPlayer's TsPayloadReader: reads the payloads of one transport-stream PID.
package w5;

import app.component.ParsableBytes;
import app.component.TrackOutputFormat;
import app.component.TrackProvider;

public interface PayloadReader {
    void init(TimestampCorrector corrector, TrackProvider output, TrackOutputFormat trackIds);

    void seek();

    void consume(ParsableBytes data, int flags);
}
