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
}
