package com.belbefen.rotationcontrol.view

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.design.PreferenceRepository
import app.rotation.ui.AppBarElevationListener
import app.rotation.ui.MainActivityBase
import binding.ActivityBinding
import browser.BrowserTabsConnection
import com.belbefen.rotationcontrol.R
import com.belbefen.rotationcontrol.tabs.CustomTabsBinder

/** Hosts the three screens under one app bar; the navigation graph starts at MainFragment. */
class MainActivity : MainActivityBase() {
    lateinit var preferenceRepository: PreferenceRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BrowserTabsConnection.appContext = applicationContext
        lifecycle.addObserver(CustomTabsBinder())
        val binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.addOnDestinationChangedListener(AppBarElevationListener(binding, this))
    }
}
