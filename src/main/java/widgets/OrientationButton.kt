/*
 * One clickable, centred, vertical view with an icon over a label for one orientation. Its
 * setOrientation only records option, and isChecked drives the view's opacity.
 */
package widgets

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.orientation.Orientation

/** One orientation in the detailed settings grid; checked means the notification shows it. */
class OrientationButton(context: Context) : LinearLayout(context) {
    private val icon = ImageView(context)
    private val label = TextView(context)
    var option: Orientation = Orientation.INVALID
        private set
    var isChecked = false
        set(value) {
            field = value
            alpha = if (value) 1f else 0.35f
        }

    init {
        // super.setOrientation sets the LinearLayout direction; this class's own setOrientation
        // takes an Orientation and only stores option.
        super.setOrientation(VERTICAL)
        gravity = Gravity.CENTER
        isClickable = true
        addView(icon, LayoutParams(72, 72))
        addView(label)
        label.gravity = Gravity.CENTER
        // Assigned again so the setter applies the unchecked 0.35 alpha, because the field
        // initializer does not run the setter.
        isChecked = false
    }

    fun setOrientation(orientation: Orientation) {
        option = orientation
    }

    fun setIcon(@DrawableRes resId: Int) = icon.setImageResource(resId)

    fun setText(@StringRes resId: Int) = label.setText(resId)
}
