package app.rotation.util

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.ads.AdFailedCallback
import app.ads.AdLoadedCallback
import app.ads.AdSize
import app.ads.nativead.NoOpAction
import common.AdConfig
import nativead.NativeAdLoader

object AdLoader {
    fun load(activity: Activity, placement: String, container: FrameLayout) {
        if (placement in AdConfig.nativeAdPlacements) {
            NativeAdLoader(activity).load(AdSize.Medium, container, false, AdLoadedCallback, AdFailedCallback, NoOpAction)
        } else {
            container.visibility = View.GONE
        }
    }
}
