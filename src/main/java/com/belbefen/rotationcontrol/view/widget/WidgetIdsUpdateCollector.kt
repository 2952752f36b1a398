/*
 * Redraws a fixed set of widget ids: each emitted preference pair becomes a freshly built remote
 * view per id, pushed through AppWidgetManager with animation on.
 */
package com.belbefen.rotationcontrol.view.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import app.design.DesignPreference
import app.design.OrientationPreference
import remoteviews.WidgetViews

class WidgetIdsUpdateCollector(
    private val appWidgetIds: IntArray,
    private val context: Context,
    private val appWidgetManager: AppWidgetManager,
) : FlowCollector<Pair<OrientationPreference, DesignPreference>> {
    override suspend fun emit(value: Pair<OrientationPreference, DesignPreference>) {
        val (orientationPreference, designPreference) = value
        // An empty id array updates nothing; each id gets its own build call.
        appWidgetIds.forEach {
            appWidgetManager.updateAppWidget(
                it,
                WidgetViews.build(context, orientationPreference, designPreference, animated = true),
            )
        }
    }
}
