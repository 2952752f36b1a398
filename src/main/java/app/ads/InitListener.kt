package app.ads

import android.content.Context
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Once the ads SDK is initialised, registers the test device ids given to initMobileAds.
 */
class InitListener(
    private val context: Context,
    private val deviceIds: Array<out String>,
) : OnInitializationCompleteListener {
    override fun onInitializationComplete() {
        // The ids are applied only once the SDK reports it is initialised.
        setTestDeviceIds(*deviceIds)
    }
}
