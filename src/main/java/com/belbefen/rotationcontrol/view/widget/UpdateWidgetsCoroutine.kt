/*
 * Refreshes only the given widget ids: take(1) ends collection after the first value, so run
 * returns instead of staying subscribed.
 */
package com.belbefen.rotationcontrol.view.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import kotlinx.coroutines.flow.take

internal class UpdateWidgetsCoroutine(
    private val appWidgetIds: IntArray,
    private val context: Context,
    private val appWidgetManager: AppWidgetManager,
) {
    suspend fun run() {
        WidgetProvider.preferenceFlow.take(1).collect(
            WidgetIdsUpdateCollector(appWidgetIds, context, appWidgetManager),
        )
    }
}
