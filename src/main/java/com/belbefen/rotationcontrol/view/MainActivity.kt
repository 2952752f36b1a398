package com.belbefen.rotationcontrol.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.design.NotificationPermissionRequestedUpdater
import app.design.PreferenceRepository
import app.rotation.dialog.NotificationPermissionDialog
import app.rotation.ui.AppBarElevationListener
import app.rotation.ui.MainActivityBase
import binding.ActivityBinding
import browser.BrowserTabsConnection
import com.belbefen.rotationcontrol.R
import com.belbefen.rotationcontrol.tabs.CustomTabsBinder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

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
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            lifecycleScope.launch { askForNotifications() }
        }
    }

    /** The system is asked once; later fresh starts point to app info through the dialog. */
    private suspend fun askForNotifications() {
        val menu = preferenceRepository.menuPreferenceRepository
        if (!menu.menuPreferences.first().notificationPermissionRequested) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
            menu.dataStore.edit(NotificationPermissionRequestedUpdater(true))
        } else if (!supportFragmentManager.isStateSaved &&
            supportFragmentManager.findFragmentByTag("NotificationPermissionDialog") == null
        ) {
            NotificationPermissionDialog().show(supportFragmentManager, "NotificationPermissionDialog")
        }
    }
}
