/*
 * Redraws every placed WidgetProvider widget on each emitted preference pair, looking the ids up
 * again per value so widgets added or removed since the last one are covered.
 */
package com.belbefen.rotationcontrol.view.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import app.design.DesignPreference
import app.design.OrientationPreference
import remoteviews.WidgetViews

class WidgetUpdateCollector(
    private val appWidgetManager: AppWidgetManager,
    private val context: Context,
) : FlowCollector<Pair<OrientationPreference, DesignPreference>> {
    override suspend fun emit(value: Pair<OrientationPreference, DesignPreference>) {
        val (orientationPreference, designPreference) = value
        // A null id array is skipped by the safe call, and an empty one updates nothing.
        appWidgetManager.getAppWidgetIds(
            ComponentName(
                context,
                WidgetProvider::class.java,
            ),
        )
            ?.forEach {
                // Each id gets its own freshly built view with animation on.
                appWidgetManager.updateAppWidget(
                    it,
                    WidgetViews
                        .build(context, orientationPreference, designPreference, animated = true),
                )
            }
    }
}
