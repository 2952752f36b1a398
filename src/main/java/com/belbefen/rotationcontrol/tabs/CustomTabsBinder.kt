/*
 * Binds to one browser's Custom Tabs service while a lifecycle owner is started, and unbinds it
 * when stopped. All state lives in BrowserTabsConnection, which serves as the shared holder and
 * the service connection. CustomTabsHelper.appContext must be set before onStart, or the non-null
 * assertions throw.
 */
package com.belbefen.rotationcontrol.tabs

import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsService
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import browser.BrowserPackageFinder.Companion as Browsers
import browser.BrowserTabsConnection as CustomTabsHelper

class CustomTabsBinder: DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        // The bound flag makes a repeated onStart a no-op while a binding exists.
        if (!CustomTabsHelper.bound) {
            val context = CustomTabsHelper.appContext!!
            val browserPackages = Browsers.getBrowserPackages(context)
            val resolveServices = context.packageManager
                .queryIntentServices(Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION), 0)
            // Candidates are packages that both offer the Custom Tabs connection service and
            // appear in the known browser list.
            val customTabsPackages = resolveServices.mapNotNull { it.serviceInfo?.packageName }.filter { browserPackages.contains(it) }
            // With candidates [a, b] and default browser b, b is used. If the default is c, the
            // first entry of CustomTabsHelper.browserPackages that is a candidate is used, and
            // otherwise a. With no candidates, nothing is bound.
            val packageNameToUse: String? = when (customTabsPackages.size) {
                0 -> null
                1 -> customTabsPackages[0]
                else -> {
                    // The default browser is looked up once and cached if it is a known browser.
                    val defaultPackageName = Browsers.packageName ?: context.packageManager
                        .resolveActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com/")).apply {
                                addCategory(Intent.CATEGORY_BROWSABLE)
                            },
                            0
                        )
                        ?.activityInfo
                        ?.packageName
                        ?.takeIf { packageName -> Browsers.getBrowserPackages(context).contains(packageName) }
                        ?.also { Browsers.packageName = it }

                    // When no default browser could be resolved, defaultPackageName is null and
                    // this test is false.
                    if (customTabsPackages.contains(defaultPackageName)) {
                        defaultPackageName
                    } else {
                        // Otherwise, we use the first match in the list.
                        CustomTabsHelper.browserPackages.find { preferredPackage ->
                            customTabsPackages.contains(preferredPackage)
                        } ?: customTabsPackages[0]
                    }
                }
            }

            // This is set even when it is null, so it always reflects the latest choice.
            CustomTabsHelper.pendingPackage = packageNameToUse
            // bound takes the result of bindCustomTabsService, so a failed bind leaves it false
            // and the next onStart tries again.
            packageNameToUse?.let { packageName ->
                CustomTabsHelper.bound = CustomTabsClient.bindCustomTabsService(CustomTabsHelper.appContext!!, packageName, CustomTabsHelper)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        if (CustomTabsHelper.bound) {
            CustomTabsHelper.appContext!!.unbindService(CustomTabsHelper)
            CustomTabsHelper.bound = false
            // The session from the old connection is dropped so it is not reused after unbinding.
            CustomTabsHelper.session = null
        }
    }
}
