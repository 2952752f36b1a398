/*
 * Exposes orientation and menu settings as LiveData for the per-app screen. listUpdate and
 * stateUpdate are the same objects as menuSettings and appSettings.
 */
package com.belbefen.rotationcontrol.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.design.PreferenceRepository

class EachAppFragmentViewModel(val preferenceRepository: PreferenceRepository): ViewModel() {

    val appSettings = preferenceRepository.orientationSettings.asLiveData()
    val menuSettings = preferenceRepository.menuSettings.asLiveData()
    val listUpdate = menuSettings
    val stateUpdate = appSettings
}
