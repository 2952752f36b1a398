/*
 * Pairs each orientation offered to the user with its drawable and two string resources. Dialogs
 * index items by position, and find maps an orientation back to its entry.
 */
package app.orientation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belbefen.rotationcontrol.R

/** The orientations the user can choose, each with its icon, name and description. */
object OrientationInfo {
    class Info(
        val orientation: Orientation,
        @DrawableRes val iconRes: Int,
        @StringRes val label: Int,
        @StringRes val description: Int,
    )

    /**
     * The order here is the order of the dialog's items, so the clicked position indexes straight
     * into this list. INVALID has no entry.
     */
    val items = listOf(
        Info(Orientation.UNSPECIFIED, R.drawable.ic_orientation_auto, R.string.orientation_unspecified, R.string.orientation_description_unspecified),
        Info(Orientation.PORTRAIT, R.drawable.ic_orientation_portrait, R.string.orientation_portrait, R.string.orientation_description_portrait),
        Info(Orientation.LANDSCAPE, R.drawable.ic_orientation_landscape, R.string.orientation_landscape, R.string.orientation_description_landscape),
        Info(Orientation.REVERSE_PORTRAIT, R.drawable.ic_orientation_reverse_portrait, R.string.orientation_reverse_portrait, R.string.orientation_description_reverse_portrait),
        Info(Orientation.REVERSE_LANDSCAPE, R.drawable.ic_orientation_reverse_landscape, R.string.orientation_reverse_landscape, R.string.orientation_description_reverse_landscape),
    )

    /**
     * Linear search that returns null for INVALID, which has no entry.
     */
    fun find(orientation: Orientation): Info? = items.firstOrNull { it.orientation == orientation }
}
