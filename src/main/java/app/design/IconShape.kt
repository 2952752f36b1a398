package app.design

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belbefen.rotationcontrol.R

/**
 * Shape of the notification's icons: [resId] is the button background, [iconResId] and
 * [titleResId] show the shape in its dialog.
 */
enum class IconShape(
    @DrawableRes val resId: Int,
    @DrawableRes val iconResId: Int,
    @StringRes val titleResId: Int,
) {
    /**
     * Keep this order: the shape is stored by ordinal, and the dialog maps the picked position to
     * values()[which].
     */
    SQUARE(R.drawable.bg_shape_square, R.drawable.bg_shape_square, R.string.icon_shape_square),
    CIRCLE(R.drawable.bg_shape_circle, R.drawable.bg_shape_circle, R.string.icon_shape_circle),
}
