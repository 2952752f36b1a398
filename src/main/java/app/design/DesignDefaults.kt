package app.design

import android.content.Context
import com.belbefen.rotationcontrol.R
import androidx.core.content.ContextCompat as ColorCompat
import app.orientation.Orientation

/**
 * Default values for the icon design.
 *
 * @param context Used to resolve colors from resources
 */
class DesignDefaults(context: Context) {
    /**
     * Selected foreground reuses the plain foreground resource, so only the background changes
     * when an item is selected.
     */
    val colors = ColorSet(
        ColorCompat.getColor(context, R.color.fg_notification),
        ColorCompat.getColor(context, R.color.bg_notification),
        ColorCompat.getColor(context, R.color.fg_notification),
        ColorCompat.getColor(context, R.color.bg_notification_selected),
        ColorCompat.getColor(context, R.color.bg_notification_base)
    )

    /**
     * @param foreground Default foreground color
     * @param background Default background color
     * @param foregroundSelected Default foreground selected
     * @param backgroundSelected Default background selected
     * @param base Default base color
     */
    class ColorSet(
        val foreground: Int,
        val background: Int,
        val foregroundSelected: Int,
        val backgroundSelected: Int,
        val base: Int
    )

    companion object {
        // Order here is the default menu order; UNSPECIFIED comes first.
        val orientations = listOf(
            Orientation.UNSPECIFIED,
            Orientation.PORTRAIT,
            Orientation.LANDSCAPE,
            Orientation.REVERSE_PORTRAIT,
            Orientation.REVERSE_LANDSCAPE
        )
    }
}
