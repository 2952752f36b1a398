// Stands in for ExoPlayer's Format: the description of one media track, built by FormatBuilder.
package app.component;

import java.util.List;

/**
 * Copies builder fields as given, unlike ExoPlayer's Format, which normalizes the language code
 * and turns null initializationData into an empty list.
 */
public final class TrackFormat {
    public final String id;
    public final String sampleMimeType;
    public final String language;
    public final int channelCount;
    public final int sampleRate;
    public final int roleFlags;
    public final int accessibilityChannel;
    public final int maxInputSize;
    public final List initializationData;
    public final Object metadata;

    public TrackFormat(FormatBuilder builder) {
        this.id = builder.id;
        this.sampleMimeType = builder.sampleMimeType;
        this.language = builder.language;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
        this.roleFlags = builder.roleFlags;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.maxInputSize = builder.maxInputSize;
        this.initializationData = builder.initializationData;
        this.metadata = builder.metadata;
    }
}
