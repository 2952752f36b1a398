package common

import android.view.View
import app.rotation.dialog.IconShapeDialog
import com.belbefen.rotationcontrol.view.DetailedSettingsFragment

/** Kind 1: the icon-shape row opens the shape dialog. */
class NavigationClickListener(
    private val fragment: DetailedSettingsFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val manager = fragment.childFragmentManager
                if (!manager.isStateSaved && manager.findFragmentByTag("IconShapeDialog") == null) {
                    IconShapeDialog().show(manager, "IconShapeDialog")
                }
            }
        }
    }
}
