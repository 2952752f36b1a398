package app.links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import browser.BrowserTabsConnection

/** Opens [uri] in a Custom Tab of the browser the binder picked, else in the user's browser. */
fun openUrl(context: Context, uri: Uri) {
    // When no activity can open the link, nothing happens.
    try {
        // A non-null package means a Custom Tabs browser was picked; else a plain VIEW intent is
        // used.
        val packageName = BrowserTabsConnection.pendingPackage
        if (packageName != null) {
            val tab = CustomTabsIntent.Builder(BrowserTabsConnection.session).build()
            // NEW_TASK lets context be a non-activity context.
            tab.intent.setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            tab.launchUrl(context, uri)
        } else {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    } catch (e: ActivityNotFoundException) {
    }
}

/** Opens this app's store page, in the store app when there is one, else on the web. */
fun openPlayStore(context: Context) {
    val id = context.packageName
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // No app handles market:, so the web page is opened instead.
        openUrl(context, Uri.parse("https://play.google.com/store/apps/details?id=$id"))
    }
}
