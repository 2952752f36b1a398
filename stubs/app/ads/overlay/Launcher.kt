// Plain stand-in for the Google Mobile Ads intent launcher: no ad is filled, so nothing is launched.
package app.ads.overlay

import android.content.Context

object Launcher {
    fun launch(context: Context, launcher: Any?, listener: Any?, extra: Any?): Boolean = false
}
