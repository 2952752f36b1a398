/*
 * Holds the preference repository's settings so a dialog can read them across configuration
 * changes.
 */
package com.belbefen.rotationcontrol.view.dialog

import androidx.lifecycle.ViewModel
import app.design.PreferenceRepository

class ReviewDialogViewModel(
    private val preferenceRepository: PreferenceRepository,
) : ViewModel() {
    val settings = preferenceRepository.settings
}
