package app.component;

import common.Checks;

import java.util.List;

public final class ClosedCaptionTracks {
    public final List closedCaptionFormats;
    public final TrackSink[] outputs;

    public ClosedCaptionTracks(List list) {
        this.closedCaptionFormats = list;
        this.outputs = new TrackSink[list.size()];
    }

    public final void consume(long j, ParsableBytes parsableByteArray) {
        c6.CaptionUtil.consume(j, parsableByteArray, this.outputs);
    }

    public final void createTracks(TrackProvider extractorOutput, TrackOutputFormat trackOutputFormat) {
        for (int i = 0; i < this.outputs.length; i++) {
            trackOutputFormat.generateNewId();
            TrackSink track = extractorOutput.track(trackOutputFormat.getTrackId(), 3);
            TrackFormat format = (TrackFormat) this.closedCaptionFormats.get(i);
            String str = format.sampleMimeType;
            Checks.checkArgument("application/cea-608".equals(str) || "application/cea-708".equals(str), "Invalid closed caption MIME type provided: ".concat(String.valueOf(str)));
            String str2 = format.id;
            if (str2 == null) {
                str2 = trackOutputFormat.getFormatId();
            }
            FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.id = str2;
            formatBuilder.sampleMimeType = str;
            formatBuilder.roleFlags = format.roleFlags;
            formatBuilder.language = format.language;
            formatBuilder.accessibilityChannel = format.accessibilityChannel;
            formatBuilder.maxInputSize = format.maxInputSize;
            track.format(new TrackFormat(formatBuilder));
            this.outputs[i] = track;
        }
    }
}
