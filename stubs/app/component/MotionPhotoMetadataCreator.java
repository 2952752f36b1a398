// Stands in for ExoPlayer's MotionPhotoMetadata.CREATOR: rebuilds the metadata from a Parcel.
package app.component;

import android.os.Parcel;
import android.os.Parcelable;

public final class MotionPhotoMetadataCreator implements Parcelable.Creator<MotionPhotoMetadata> {
    @Override
    public MotionPhotoMetadata createFromParcel(Parcel parcel) {
        return new MotionPhotoMetadata(parcel);
    }

    @Override
    public MotionPhotoMetadata[] newArray(int size) {
        return new MotionPhotoMetadata[size];
    }
}
