// Stands in for ExoPlayer's Format.Builder: mutable fields copied into a TrackFormat.
package app.component;

import java.util.List;

public final class FormatBuilder {
    public String id;
    public String sampleMimeType;
    public String language;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int roleFlags;
    public int accessibilityChannel = -1;
    public int maxInputSize = -1;
    public List initializationData;
    public Object metadata;

    public FormatBuilder() {}

    /**
     * Copies only these ten fields, whereas ExoPlayer's Format.buildUpon carries over every field
     * of the format.
     */
    public FormatBuilder(TrackFormat format) {
        id = format.id;
        sampleMimeType = format.sampleMimeType;
        language = format.language;
        channelCount = format.channelCount;
        sampleRate = format.sampleRate;
        roleFlags = format.roleFlags;
        accessibilityChannel = format.accessibilityChannel;
        maxInputSize = format.maxInputSize;
        initializationData = format.initializationData;
        metadata = format.metadata;
    }
}
