package app.design

import android.os.Parcel
import android.os.Parcelable
import app.orientation.Orientation

/**
 * Preferences associated with the icon appearance
 *
 * @param foreground Icon color
 * @param background Icon background color
 * @param foregroundSelected Selected icon color
 * @param backgroundSelected Selected icon background color
 * @param base Icon base color
 * @param iconize True if icons should be used instead of text
 * @param shape Icon shape
 * @param shouldShowSettings True if the settings shortcut should be added to the menu
 * @param orientations List of menu orientations
 */
data class DesignPreference(
    val foreground: Int,
    val background: Int,
    val foregroundSelected: Int,
    val backgroundSelected: Int,
    val base: Int?,
    val iconize: Boolean,
    val shape: IconShape,
    val shouldShowSettings: Boolean,
    val orientations: List<Orientation>
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    private class PreferenceCreator : Parcelable.Creator<DesignPreference> {
        /**
         * Base uses a flag int first: 0 means null, and any other flag means a colour int follows.
         */
        override fun createFromParcel(parcel: Parcel) = DesignPreference(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            IconShape.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.requireOrientations()
        )

        override fun newArray(count: Int) = arrayOfNulls<DesignPreference>(count)

        /**
         * Creates a list of orientations from a parcel
         *
         * @receiver Parcel contains list data
         * @return List of orientations
         */
        private fun Parcel.requireOrientations(): MutableList<Orientation> {
            // Size is written before the names, so a list of size 0 reads back as empty.
            val size = readInt()
            val result = ArrayList<Orientation>(size)
            repeat(size) {
                // valueOf throws if a stored name no longer matches an Orientation constant.
                result.add(Orientation.valueOf(readString()!!))
            }
            return result
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(foreground)
        out.writeInt(background)
        out.writeInt(foregroundSelected)
        out.writeInt(backgroundSelected)
        // A leading flag marks whether the base color is present
        if (base == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(base)
        }
        out.writeInt(if (iconize) 1 else 0)
        // Stored by enum name, so renaming a Shape constant breaks reading parcels written
        // earlier.
        out.writeString(shape.name)
        out.writeInt(if (shouldShowSettings) 1 else 0)
        // Uses the private extension, which writes the count then each name; flags are not used.
        out.writeList(orientations, flags)
    }

    /**
     * Writes the list of orientations to the parcel
     *
     * @receiver Parcel to store list of orientations
     * @param orientations Orientations to store
     * @param flags Parcelable flags for storage
     */
    private fun Parcel.writeList(orientations: List<Orientation>, flags: Int) {
        writeInt(orientations.size)
        orientations.forEach { writeString(it.name) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DesignPreference> = PreferenceCreator()
    }
}
