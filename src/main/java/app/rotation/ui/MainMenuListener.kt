/*
 * Supplies the main screen's options menu: it inflates the main menu resource and reacts to item
 * taps. Each of the privacy policy, store and share items first turns AdsConfig.adsEnabled off and
 * then leaves the app through a link, the store helper or the system share chooser. Every branch
 * returns true, so any selection is reported as handled.
 */
package app.rotation.ui

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.core.view.MenuProvider
import app.ads.AdsConfig
import app.links.openPlayStore
import app.links.openUrl
import com.belbefen.rotationcontrol.R
import com.belbefen.rotationcontrol.view.MainFragment

class MainMenuListener(val fragment: MainFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.main, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.privacy_policy -> {
                // Ads are switched off before the external page opens, and this happens the same
                // way in the store and share branches.
                AdsConfig.adsEnabled = false
                openUrl(
                    fragment.requireContext(),
                    Uri.parse("https://app-maker.example/p/privacy-policy.html")
                )
                true
            }

            R.id.play_store -> {
                AdsConfig.adsEnabled = false
                openPlayStore(fragment.requireContext())
                true
            }

            R.id.share_this_app -> {
                AdsConfig.adsEnabled = false
                // The activity is used here, not the plain context, because
                // ShareCompat.IntentBuilder takes it to start the chooser.
                val context = fragment.requireActivity()
                val hashTag = context.getString(R.string.app_hash_tag)
                ShareCompat.IntentBuilder(context)
                    .setText(
                        " $hashTag https://play.google.com/store/apps/details?id=com.belbefen.rotationcontrol"
                    )
                    .setType("text/plain")
                    .setChooserTitle(null)
                    .startChooser()
                true
            }

            else -> {
                // Unknown item ids are also reported as handled, so they do not pass on to other
                // menu providers.
                true
            }
        }
    }

    override fun onMenuClosed(menu: Menu) {
    }
}
