package com.belbefen.rotationcontrol.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.design.DesignPreference
import app.design.MenuPreference
import app.design.OrientationPreference
import app.design.MenuPreferenceRepository
import app.design.OrientationPreferenceRepository
import app.design.PreferenceRepository

/** MainFragment 用の ViewModel. */
class MainFragmentViewModel(
    preferenceRepository: PreferenceRepository,
) : ViewModel() {

    val repository: OrientationPreferenceRepository = preferenceRepository.orientationRepository
    val menuPreferenceRepository: MenuPreferenceRepository = preferenceRepository.menuPreferenceRepository

    // メニュー状態から受け取った最新の有効フラグ
    var warnSystemRotate: Boolean = false
        private set
    /**
     * Each emission also updates warnSystemRotate, so the flag follows the latest menu state only while
     * the LiveData has an active observer.
     */
    val menuFlow: LiveData<MenuPreference> = preferenceRepository.menuSettings
        .onEach { warnSystemRotate = it.warnSystemRotate }
        .asLiveData()

    // 通知設定と共通設定の組
    val notificationFlow: LiveData<Pair<OrientationPreference, DesignPreference>> =
        combine(preferenceRepository.orientationSettings, preferenceRepository.designSettings, ::Pair)
            .asLiveData()

    /**
     * The write runs in viewModelScope, so it is cancelled if the ViewModel is cleared before it
     * completes.
     */
    fun updateEnabled(enabled: Boolean) {
        viewModelScope.launch {
            repository.updateEnabled(enabled)
        }
    }

}
