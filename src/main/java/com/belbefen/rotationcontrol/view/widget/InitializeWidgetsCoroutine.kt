/*
 * Refreshes every placed widget on each value of the shared preference flow; run suspends for as
 * long as the flow keeps emitting.
 */
package com.belbefen.rotationcontrol.view.widget

import android.appwidget.AppWidgetManager
import android.content.Context

internal class InitializeWidgetsCoroutine(
    private val appWidgetManager: AppWidgetManager,
    private val context: Context,
) {
    suspend fun run() {
        WidgetProvider.preferenceFlow.collect(
            collector = WidgetUpdateCollector(appWidgetManager, context),
        )
    }
}
