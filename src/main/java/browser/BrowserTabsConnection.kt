/*
 * Holds one process-wide Custom Tabs service connection: once a service connects it warms up the
 * browser and opens a session kept in session, and a disconnect clears that session. The other
 * fields are shared state that this code only declares.
 */
package browser

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import app.browser.SessionCallback

@SuppressLint("StaticFieldLeak")
object BrowserTabsConnection : CustomTabsServiceConnection() {
    val browserPackages = listOf("com.android.chrome", "org.mozilla.firefox", "com.microsoft.emmx")

    var pendingPackage: String? = null
    var appContext: Context? = null
    var bound = false
    var session: CustomTabsSession? = null

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        client.warmup(0)
        session = client.newSession(SessionCallback())
    }

    override fun onServiceDisconnected(name: ComponentName) {
        session = null
    }
}
