package com.belbefen.rotationcontrol.view.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import tb.m_2

internal class UpdateWidgetsCoroutine(
    private val appWidgetIds: IntArray,
    private val context: Context,
    private val appWidgetManager: AppWidgetManager,
) {
    suspend fun run() {
        // Only the ids handed to onUpdate are refreshed here, not every placed widget.
        m_2(WidgetProvider.preferenceFlow).collect(
            WidgetIdsUpdateCollector(appWidgetIds, context, appWidgetManager),
        )
    }
}
