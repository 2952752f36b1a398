/*
 * Creates one caption output track per given CEA-608 or CEA-708 format and forwards caption data
 * from SEI payloads to those tracks. createTracks has to run before consume, because the outputs
 * array holds only nulls until it is filled.
 */
package app.component;

import common.Checks;

import java.util.List;

public final class ClosedCaptionTracks {
    public final List closedCaptionFormats;
    public final TrackSink[] outputs;

    public ClosedCaptionTracks(List list) {
        this.closedCaptionFormats = list;
        // Sized to the format list, with slot i later holding the track for format i.
        this.outputs = new TrackSink[list.size()];
    }

    public final void consume(long timeUs, ParsableBytes sei) {
        c6.CaptionUtil.consume(timeUs, sei, this.outputs);
    }

    public final void createTracks(TrackProvider extractorOutput, TrackOutputFormat trackOutputFormat) {
        for (int i = 0; i < this.outputs.length; i++) {
            trackOutputFormat.generateNewId();
            TrackSink track = extractorOutput.track(trackOutputFormat.getTrackId(), 3);
            TrackFormat format = (TrackFormat) this.closedCaptionFormats.get(i);
            String mimeType = format.sampleMimeType;
            // Any other MIME type makes this check throw, so a single bad format stops track
            // creation partway, leaving the earlier slots filled.
            Checks.checkArgument("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType), "Invalid closed caption MIME type provided: ".concat(String.valueOf(mimeType)));
            String formatId = format.id;
            // A format without its own id takes the id generated for this track.
            if (formatId == null) {
                formatId = trackOutputFormat.getFormatId();
            }
            FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.id = formatId;
            formatBuilder.sampleMimeType = mimeType;
            formatBuilder.roleFlags = format.roleFlags;
            formatBuilder.language = format.language;
            formatBuilder.accessibilityChannel = format.accessibilityChannel;
            formatBuilder.maxInputSize = format.maxInputSize;
            track.format(new TrackFormat(formatBuilder));
            this.outputs[i] = track;
        }
    }
}
