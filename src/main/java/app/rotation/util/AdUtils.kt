package app.rotation.util

import android.app.Activity
import android.preference.PreferenceManager
import extensions.hasNetworkAvailable

object AdUtils {
    /**
     * Ads load only online and, where GDPR applies, with the consent (IAB TCF purpose 1) that the
     * consent form stored.
     */
    fun isAdEnabled(activity: Activity): Boolean {
        if (!activity.hasNetworkAvailable()) return false
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        if (prefs.getInt("IABTCF_gdprApplies", 0) != 1) return true
        return prefs.getString("IABTCF_PurposeConsents", "").orEmpty().startsWith("1")
    }
}
