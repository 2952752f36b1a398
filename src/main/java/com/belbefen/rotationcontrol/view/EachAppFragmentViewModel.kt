package com.belbefen.rotationcontrol.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.design.PreferenceRepository

/**
 * Both LiveData values collect only while observed.
 */
class EachAppFragmentViewModel(val preferenceRepository: PreferenceRepository): ViewModel() {

    val appSettings = preferenceRepository.appSettings.asLiveData()
    val menuSettings = preferenceRepository.menuSettings.asLiveData()
}
