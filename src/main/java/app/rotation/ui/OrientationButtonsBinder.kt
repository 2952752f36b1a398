/*
 * Binds a row of orientation buttons to the user's design and current orientation. Rows are looked
 * up once from the button specs. bindDesign fills each listed orientation's icon and label,
 * colours the selected button apart from the others, and hides rows past the listed count. In
 * iconized mode labels are hidden and a tinted shape sits behind each icon; otherwise the button
 * background carries the selected colour.
 */
package app.rotation.ui

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.design.DesignPreference
import app.design.OrientationPreference
import app.orientation.Orientation
import app.orientation.OrientationInfo
import app.rotation.spec.OrientationButtonSpecs
import com.belbefen.rotationcontrol.R

class OrientationButtonsBinder(view: View) {

    class ButtonRow(
        val buttonView: View,
        val iconView: ImageView,
        val labelView: TextView,
        val shapeView: ImageView
    ) {
        /**
         * Stays INVALID until bindDesign finds info for this row's orientation.
         */
        var option: Orientation = Orientation.INVALID
    }

    val notificationView: View
    /**
     * One row per spec, in spec order; bindDesign indexes this list by position in the design's
     * orientation list, so the design must not list more orientations than there are specs.
     */
    val buttonRows: List<ButtonRow> = OrientationButtonSpecs.buttons.map { spec ->
        ButtonRow(
            view.findViewById(spec.buttonId),
            view.findViewById(spec.iconId),
            view.findViewById(spec.labelId),
            view.findViewById(spec.shapeId)
        )
    }

    init {
        notificationView = view.findViewById(R.id.notification)
        // The settings button in this layout is always hidden here.
        view.findViewById<View>(R.id.remote_views_button_settings).visibility = View.GONE
    }

    /**
     * Uses the colour's RGB as an opaque tint and moves its alpha into the image alpha, e.g.
     * 0x80FF0000 gives an opaque red filter at image alpha 0x80 (128).
     */
    fun applyColor(view: ImageView, color: Int) {
        view.setColorFilter(0xff000000.toInt() or color)
        view.imageAlpha = (0xff and (color ushr 24))
    }

    fun bindDesign(
        orientation: OrientationPreference,
        design: DesignPreference
    ) {
        notificationView.setBackgroundColor(
            if (design.iconize) {
                // A null base colour becomes 0, which is fully transparent.
                design.base ?: 0
            } else {
                design.background
            }
        )
        val orientations = design.orientations
        orientations.forEachIndexed { i, orientation ->
            buttonRows[i].let { row ->
                val info = OrientationInfo.find(orientation)
                if (info != null) {
                    row.iconView.setImageResource(info.iconRes)
                    row.labelView.setText(info.label)
                    row.option = orientation
                }
            }
        }
        val shape = design.shape
        // -1 when the current orientation is not in the design's list, so no row is drawn as
        // selected.
        val selectedPosition = orientations.indexOf(orientation.orientation)
        buttonRows.forEachIndexed { i, buttonRow ->
            buttonRow.shapeView.setImageResource(shape.resId)
            if (i == selectedPosition) {
                if (design.iconize) {
                    buttonRow.buttonView.setBackgroundColor(Color.TRANSPARENT)
                    buttonRow.shapeView.visibility = View.VISIBLE
                    applyColor(buttonRow.shapeView, design.backgroundSelected)
                } else {
                    buttonRow.buttonView.setBackgroundColor(design.backgroundSelected)
                    buttonRow.shapeView.visibility = View.GONE
                }
                applyColor(buttonRow.iconView, design.foregroundSelected)
                buttonRow.labelView.setTextColor(design.foregroundSelected)
            } else {
                if (design.iconize) {
                    buttonRow.shapeView.visibility = View.VISIBLE
                    applyColor(buttonRow.shapeView, design.background)
                } else {
                    buttonRow.shapeView.visibility = View.GONE
                }
                buttonRow.buttonView.setBackgroundColor(Color.TRANSPARENT)
                applyColor(buttonRow.iconView, design.foreground)
                buttonRow.labelView.setTextColor(design.foreground)
            }
            buttonRow.labelView.visibility = if (design.iconize) View.GONE else View.VISIBLE
            // Rows beyond the listed orientations are hidden, though they are still coloured
            // above.
            buttonRow.buttonView.visibility = if (i >= orientations.size) View.GONE else View.VISIBLE
        }
    }

}
