/*
 * Keeps the main service in step with four preference streams. Whenever any stream emits, the
 * latest value of each is bundled into a Quadruple and passed to MainService.start. combine waits
 * until every stream has emitted at least once before the first start. initialize suspends for as
 * long as the collection runs.
 */
package com.belbefen.rotationcontrol.service

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import app.design.PreferenceRepository
import util.Quadruple

class MainServiceInitializer(private val preferenceRepository: PreferenceRepository, private val context: Context) {

    suspend fun initialize(scope: CoroutineScope) {
        combine(
            preferenceRepository.orientationSettings,
            preferenceRepository.controlSettings,
            preferenceRepository.designSettings,
            preferenceRepository.orientationState,
            ::Quadruple
        ).collect { (orientationSettings, controlSettings, designSettings, active) ->
            // Failures while applying the settings are ignored so collection keeps running.
            runCatching {
                MainService.start(context, orientationSettings, controlSettings, designSettings, active)
            }
        }
    }
}
