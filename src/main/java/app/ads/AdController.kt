package app.ads

import a5.b_2

interface AdController {

    fun onPrepare()
    fun onRelease()
    fun setAdListener(listener: b_2)
    fun setCallback(callback: o4.a_2)
    /**
     * Defaults to false, so a bare call disables the controller.
     */
    fun setEnabled(enabled: Boolean = false)
    fun onLoad()
    fun setBannerListener(listener: w4.a_2)
}
