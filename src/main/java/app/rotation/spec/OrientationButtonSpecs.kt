/*
 * Lists the view ids of the notification's five orientation buttons, each with its icon, label and
 * shape views, so code can fill button i from entry i.
 */
package app.rotation.spec

import com.belbefen.rotationcontrol.R

/** The ids of each orientation button in the notification layout, in order. */
object OrientationButtonSpecs {
    /**
     * Ids of one button's clickable view and of its icon, label and shape views.
     */
    class Spec(val buttonId: Int, val iconId: Int, val labelId: Int, val shapeId: Int)

    val buttons = listOf(
        Spec(R.id.remote_views_button_0, R.id.remote_views_icon_0, R.id.remote_views_label_0, R.id.remote_views_shape_0),
        Spec(R.id.remote_views_button_1, R.id.remote_views_icon_1, R.id.remote_views_label_1, R.id.remote_views_shape_1),
        Spec(R.id.remote_views_button_2, R.id.remote_views_icon_2, R.id.remote_views_label_2, R.id.remote_views_shape_2),
        Spec(R.id.remote_views_button_3, R.id.remote_views_icon_3, R.id.remote_views_label_3, R.id.remote_views_shape_3),
        Spec(R.id.remote_views_button_4, R.id.remote_views_icon_4, R.id.remote_views_label_4, R.id.remote_views_shape_4),
    )
}
