/*
 * An immutable snapshot of the orientation settings that can be passed as a Parcelable.
 * writeToParcel and CREATOR are a matched pair: both handle the five fields in the same fixed
 * order, with booleans as 1 or 0 ints and orientations as enum names. copyWithOrientation returns
 * a new snapshot that changes only the orientation.
 */
package app.design

import android.os.Parcel
import android.os.Parcelable
import app.orientation.Orientation

data class OrientationPreference(
    val enabled: Boolean,
    val orientation: Orientation,
    val isLandscapeDevice: Boolean,
    val shouldControlByForegroundApp: Boolean,
    val orientationWhenPowerIsConnected: Orientation
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel exactly, because moving a field on either side
     * misreads every field after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeString(orientation.name)
        dest.writeInt(if (isLandscapeDevice) 1 else 0)
        dest.writeInt(if (shouldControlByForegroundApp) 1 else 0)
        dest.writeString(orientationWhenPowerIsConnected.name)
    }

    companion object {
        fun copyWithOrientation(
            original: OrientationPreference,
            newOrientation: Orientation
        ): OrientationPreference =
            OrientationPreference(
                original.enabled,
                newOrientation,
                original.isLandscapeDevice,
                original.shouldControlByForegroundApp,
                original.orientationWhenPowerIsConnected
            )

        @JvmField
        public val CREATOR: Parcelable.Creator<OrientationPreference> = object :
                Parcelable.Creator<OrientationPreference> {
            // Any nonzero int reads as true. valueOf throws for a name that is not an Orientation
            // constant, and !! throws on a null string.
            public override fun createFromParcel(source: Parcel): OrientationPreference = OrientationPreference(
                enabled = source.readInt() != 0,
                orientation = Orientation.valueOf(source.readString()!!),
                isLandscapeDevice = source.readInt() != 0,
                shouldControlByForegroundApp = source.readInt() != 0,
                orientationWhenPowerIsConnected = Orientation.valueOf(source.readString()!!),
            )

            public override fun newArray(size: Int): Array<OrientationPreference?> = arrayOfNulls(size)
        }
    }
}
