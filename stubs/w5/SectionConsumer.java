// Stands in for ExoPlayer's SectionPayloadReader: takes whole PSI sections.
package w5;

import app.component.ParsableBytes;
import app.component.TrackOutputFormat;
import app.component.TrackProvider;

public interface SectionConsumer {
    void init(TimestampCorrector corrector, TrackProvider output, TrackOutputFormat trackIds);

    void consume(ParsableBytes section);
}
