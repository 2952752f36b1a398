/*
 * Exposes the preference repository's settings flows to the detailed settings screen as LiveData,
 * along with the sub-repositories for direct writes. Each asLiveData call creates its own LiveData
 * that collects its source only while it has active observers. orientationState and themeState are
 * the same objects as orientationAndDesignSettings and designSettings, so their observers share
 * one collection.
 */
package com.belbefen.rotationcontrol.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.orientation.Orientation
import app.design.PreferenceRepository

class DetailedSettingsFragmentViewModel(val preferenceRepository: PreferenceRepository): ViewModel() {

    val controlRepository = preferenceRepository.controlRepository
    val menuPreferenceRepository = preferenceRepository.menuPreferenceRepository
    val orientationRepository = preferenceRepository.orientationRepository
    val designRepository = preferenceRepository.designRepository
    val menuSettings = preferenceRepository.menuSettings.asLiveData()
    /**
     * The Pair is first emitted once both flows have produced a value, then again whenever either
     * one changes.
     */
    val orientationAndDesignSettings = combine(preferenceRepository.orientationSettings, preferenceRepository.designSettings, ::Pair).asLiveData()
    val appSettings = preferenceRepository.orientationSettings.asLiveData()
    val controlSettings = preferenceRepository.controlSettings.asLiveData()
    val designSettings = preferenceRepository.designSettings.asLiveData()
    val orientationState = orientationAndDesignSettings
    /**
     * This emits on every design settings emission, even when the shape itself is unchanged.
     */
    val iconShapeState = preferenceRepository.designSettings.map { it.shape }.asLiveData()
    val pluggedState = preferenceRepository.orientationSettings.map { it.orientationWhenPowerIsConnected }.asLiveData()
    val themeState = designSettings
    val layoutState = preferenceRepository.designSettings.map { it.orientations }.asLiveData()

    /**
     * Returns at once. The write runs in viewModelScope and is cancelled if the ViewModel is
     * cleared before it finishes.
     */
    fun updateOrientations(orientations: List<Orientation>) {
        viewModelScope.launch {
            designRepository.updateOrientations(orientations)
        }
    }
}
