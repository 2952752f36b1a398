// Stands in for ExoPlayer's Metadata.Entry: one parcelable piece of media metadata.
package app.component;

import android.os.Parcelable;

public interface MetadataEntry extends Parcelable {
    void populateMediaMetadata(MediaMetadataBuilder builder);
}
