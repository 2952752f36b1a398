/*
 * Fills one RemoteViews from the notification layout for both surfaces. The selected slot is the
 * index of the held orientation in the design's list. Icon mode swaps labels for tinted shapes,
 * while plain mode fills the selected button's background. Button clicks send a broadcast limited
 * to this package that carries the orientation value. The settings button opens MainActivity.
 */
package remoteviews

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import app.design.DesignPreference
import app.design.OrientationPreference
import app.orientation.OrientationInfo
import app.rotation.spec.OrientationButtonSpecs
import com.belbefen.rotationcontrol.R
import com.belbefen.rotationcontrol.view.MainActivity

/**
 * The orientation buttons of the notification and the widget, coloured from the design; the
 * current orientation's button is drawn selected, and each button broadcasts its orientation.
 */
object WidgetViews {
    fun build(
        context: Context,
        orientation: OrientationPreference,
        design: DesignPreference,
        animated: Boolean,
    ): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.layout_notification)
        // In icon mode the root takes the base colour, or 0 (transparent) when no base is set;
        // otherwise it takes the plain background colour.
        views.setInt(R.id.notification, "setBackgroundColor", if (design.iconize) design.base ?: 0 else design.background)
        // This is -1 when the held orientation is not in the list, so no slot is drawn selected.
        val selectedPosition = design.orientations.indexOf(orientation.orientation)
        OrientationButtonSpecs.buttons.forEachIndexed { i, spec ->
            val info = design.orientations.getOrNull(i)?.let { OrientationInfo.find(it) }
            // A slot past the end of the design's list, or holding an orientation OrientationInfo
            // cannot find, is hidden and skipped.
            views.setViewVisibility(spec.buttonId, if (info == null) View.GONE else View.VISIBLE)
            if (info == null) return@forEachIndexed
            val selected = i == selectedPosition
            val foreground = if (selected) design.foregroundSelected else design.foreground
            val background = if (selected) design.backgroundSelected else design.background
            views.setImageViewResource(spec.iconId, info.iconRes)
            views.setInt(spec.iconId, "setColorFilter", foreground)
            views.setTextViewText(spec.labelId, context.getString(info.label))
            views.setTextColor(spec.labelId, foreground)
            views.setViewVisibility(spec.labelId, if (design.iconize) View.GONE else View.VISIBLE)
            views.setImageViewResource(spec.shapeId, design.shape.resId)
            views.setInt(spec.shapeId, "setColorFilter", background)
            views.setViewVisibility(spec.shapeId, if (design.iconize) View.VISIBLE else View.GONE)
            // Only the selected button in plain mode gets a filled background; in icon mode the
            // tinted shape carries the colour.
            views.setInt(
                spec.buttonId, "setBackgroundColor",
                if (selected && !design.iconize) background else Color.TRANSPARENT
            )
            val intent = Intent("com.belbefen.rotationcontrol.ACTION_ORIENTATION")
                .setPackage(context.packageName)
                .putExtra("EXTRA_ORIENTATION", info.orientation.value)
            // Request code i keeps one PendingIntent per slot. Intents that differ only in extras
            // would otherwise share one PendingIntent, and FLAG_UPDATE_CURRENT would overwrite its
            // orientation extra.
            views.setOnClickPendingIntent(
                spec.buttonId,
                PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )
        }
        views.setViewVisibility(R.id.remote_views_button_settings, if (design.shouldShowSettings) View.VISIBLE else View.GONE)
        views.setOnClickPendingIntent(
            R.id.remote_views_button_settings,
            PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        )
        return views
    }
}
