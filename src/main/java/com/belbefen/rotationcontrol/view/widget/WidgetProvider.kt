/*
 * Widget receiver whose update callback launches a one-shot refresh of the given ids in the
 * repository's scope.
 */
package com.belbefen.rotationcontrol.view.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.design.DesignPreference
import app.design.OrientationPreference
import app.design.PreferenceRepository

class WidgetProvider : AppWidgetProvider() {
    companion object {
        /**
         * Both must be assigned before any update arrives, or access throws
         * UninitializedPropertyAccessException.
         */
        lateinit var preferenceRepository: PreferenceRepository
        lateinit var preferenceFlow: Flow<Pair<OrientationPreference, DesignPreference>>
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        // onUpdate returns at once; the refresh runs later in the repository's scope.
        preferenceRepository.scope.launch {
            UpdateWidgetsCoroutine(appWidgetIds, context, appWidgetManager)
                .run()
        }
    }
}
