package app.browser

import androidx.browser.customtabs.CustomTabsCallback

/** Callback of the Custom Tabs session; the app reacts to no navigation event. */
class SessionCallback : CustomTabsCallback()
