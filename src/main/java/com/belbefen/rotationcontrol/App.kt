package com.belbefen.rotationcontrol

import app.design.PreferenceRepository
import app.rotation.ui.AppBase

/** The application: its base builds the dependency graph and injects [preferenceRepository]. */
class App : AppBase() {
    lateinit var preferenceRepository: PreferenceRepository
}
