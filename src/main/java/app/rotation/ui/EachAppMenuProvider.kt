/*
 * Builds the per-app screen's menu, whose action view is a switch: the switch is handed to the
 * fragment, set from the fragment's stored checked state, then wired to a change listener.
 */
package app.rotation.ui

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.MenuProvider
import com.belbefen.rotationcontrol.R
import com.belbefen.rotationcontrol.view.EachAppFragment

class EachAppMenuProvider(val fragment: EachAppFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.each_app, menu)
        val switchCompat = menu.findItem(R.id.package_check).actionView as SwitchCompat
        fragment.menuSwitch = switchCompat
        // The state is set before the listener is attached, so restoring it does not fire the
        // listener.
        switchCompat.isChecked = fragment.switchChecked
        switchCompat.setOnCheckedChangeListener(EachAppCheckedChangeListener(fragment))
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    /**
     * Reports every item as handled.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return true
    }

    override fun onMenuClosed(menu: Menu) {
    }
}
