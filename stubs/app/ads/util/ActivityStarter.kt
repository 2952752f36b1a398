// Plain stand-in for the Google Mobile Ads activity starter: no ad is filled, so no ad activity starts.
package app.ads.util

import android.content.Context
import android.content.Intent

object ActivityStarter {
    fun start(context: Context, intent: Intent) {}
}
