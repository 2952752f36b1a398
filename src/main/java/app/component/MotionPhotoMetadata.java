/*
 * An immutable value holding the start positions and sizes of a motion photo's still image and
 * video, plus the photo's presentation time. As a Parcelable metadata entry, its parcel
 * constructor and writeToParcel must read and write the five longs in the same order. equals,
 * hashCode and toString each cover exactly those five fields. It contributes nothing to media
 * metadata.
 */
package app.component;

import android.os.Parcel;
import android.os.Parcelable;

public final class MotionPhotoMetadata implements MetadataEntry {
    public static final Parcelable.Creator<MotionPhotoMetadata> CREATOR = new MotionPhotoMetadataCreator();
    public final long photoPresentationTimestampUs, photoSize, photoStartPosition, videoSize, videoStartPosition;

    /**
     * The read order must match writeToParcel exactly. All five fields are longs, so reading them
     * in another order would swap values without any error.
     */
    public MotionPhotoMetadata(Parcel parcel) {
        this.photoStartPosition = parcel.readLong();
        this.photoSize = parcel.readLong();
        this.photoPresentationTimestampUs = parcel.readLong();
        this.videoStartPosition = parcel.readLong();
        this.videoSize = parcel.readLong();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.photoStartPosition);
        parcel.writeLong(this.photoSize);
        parcel.writeLong(this.photoPresentationTimestampUs);
        parcel.writeLong(this.videoStartPosition);
        parcel.writeLong(this.videoSize);
    }


    /**
     * The argument order follows the parcel order, starting with photoStartPosition, not the order
     * in which the fields are declared.
     */
    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so only another MotionPhotoMetadata can be equal.
        if (obj == null || MotionPhotoMetadata.class != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata) obj;
        if (this.photoStartPosition == motionPhotoMetadata.photoStartPosition && this.photoSize == motionPhotoMetadata.photoSize && this.photoPresentationTimestampUs == motionPhotoMetadata.photoPresentationTimestampUs && this.videoStartPosition == motionPhotoMetadata.videoStartPosition && this.videoSize == motionPhotoMetadata.videoSize) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        long photoStartPosition = this.photoStartPosition;
        long photoSize = this.photoSize;
        long photoPresentationTimestampUs = this.photoPresentationTimestampUs;
        long videoStartPosition = this.videoStartPosition;
        long videoSize = this.videoSize;
        // Each long is folded into an int by XOR of its high and low halves, then combined as 31 *
        // hash + field, starting from 527. Example: with every field zero the result is 527 * 31^4
        // = 486,695,567.
        return ((((((int) (photoStartPosition ^ (photoStartPosition >>> 32))) + 527) * 31 + ((int) (photoSize ^ (photoSize >>> 32)))) * 31 + ((int) (photoPresentationTimestampUs ^ (photoPresentationTimestampUs >>> 32)))) * 31 + ((int) (videoStartPosition ^ (videoStartPosition >>> 32)))) * 31 + ((int) (videoSize ^ (videoSize >>> 32)));
    }

    public final String toString() {
        long photoStartPosition = this.photoStartPosition;
        long photoSize = this.photoSize;
        long photoPresentationTimestampUs = this.photoPresentationTimestampUs;
        long videoStartPosition = this.videoStartPosition;
        long videoSize = this.videoSize;
        StringBuilder sb = new StringBuilder("Motion photo metadata: photoStartPosition=");
        sb.append(photoStartPosition);
        sb.append(", photoSize=");
        sb.append(photoSize);
        sb.append(", photoPresentationTimestampUs=");
        sb.append(photoPresentationTimestampUs);
        sb.append(", videoStartPosition=");
        sb.append(videoStartPosition);
        sb.append(", videoSize=");
        sb.append(videoSize);
        return sb.toString();
    }

    /**
     * Left empty, so this entry adds no fields to a MediaMetadataBuilder.
     */
    @Override
    public final void populateMediaMetadata(MediaMetadataBuilder builder) {
    }
}
