/*
 * Holds mutable ad unit id lists, keyword lists, and consent and audience flags. Constructing one
 * also reads the test app id resource through the given context.
 */
package app.ads

import android.content.Context
import java.io.Serializable

class AdConfig(context: Context) : Serializable {

    var bannerIds: ArrayList<String> = ArrayList()
    var interstitialIds: ArrayList<String> = ArrayList()
    var nativeIds: ArrayList<String> = ArrayList()
    var rewardedIds: ArrayList<String> = ArrayList()
    var appOpenIds: ArrayList<String> = ArrayList()
    var testIds: ArrayList<String> = ArrayList()
    val keywordList: ArrayList<String> = ArrayList()
    val excludedList: ArrayList<String> = ArrayList()

    /**
     * Copies AdsConfig.consentRequired once, at construction, so later changes to that global are
     * not seen here.
     */
    var personalized = AdsConfig.consentRequired
    var childDirected: Boolean = true
    var underage: Boolean = true
    var consentGiven: Boolean = true

    init {
        // Looks up the test app id resource; the result is not stored.
        context.getTestAppId()
    }

}
