// Stands in for ExoPlayer's MediaMetadata.Builder, which metadata entries may fill.
package app.component;

public final class MediaMetadataBuilder {
}
