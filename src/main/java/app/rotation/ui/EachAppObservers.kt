package app.rotation.ui

import android.os.Bundle
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.control.ForegroundPackageSettings
import app.design.MenuPreference
import app.design.OrientationPreference
import app.orientation.Orientation
import com.belbefen.rotationcontrol.view.EachAppFragment
import kotlinx.coroutines.launch

/** The menu switch: whether the orientation follows the app in front. */
class EachAppCheckedChangeListener(private val fragment: EachAppFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { viewModel.updateControlByForegroundApp(isChecked) }
    }
}

/** Applies the stored "show all apps" choice to the list and its check box. */
class ListUpdateObserver(
    private val fragment: EachAppFragment,
    private val adapter: EachAppFragment.EachAppAdapter,
) : Observer<MenuPreference> {
    override fun onChanged(value: MenuPreference) {
        fragment.binding.showAllCheck.isChecked = value.shouldShowAllApp
        if (adapter.showAll != value.shouldShowAllApp) {
            adapter.showAll = value.shouldShowAllApp
            adapter.applyFilter()
        }
    }
}

/** Keeps the menu switch on the stored "control by foreground app" value. */
class StateObserver(private val fragment: EachAppFragment) : Observer<OrientationPreference> {
    override fun onChanged(value: OrientationPreference) {
        fragment.switchChecked = value.shouldControlByForegroundApp
        if (fragment.isMenuSwitchReady()) {
            fragment.menuSwitch.isChecked = value.shouldControlByForegroundApp
        }
    }
}

/** Stores the orientation picked for an app and redraws its row. */
class OrientationResultHandler(private val adapter: EachAppFragment.EachAppAdapter) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val packageName = result.getString("KEY_PACKAGE") ?: return
        val orientation = result.getSerializable("RESULT_ORIENTATION") as Orientation
        if (orientation == Orientation.INVALID) {
            ForegroundPackageSettings.orientationCache.remove(packageName)
        } else {
            ForegroundPackageSettings.orientationCache[packageName] = orientation
        }
        ForegroundPackageSettings.emptyState.value = ForegroundPackageSettings.orientationCache.isEmpty()
        ForegroundPackageSettings.put(packageName, orientation)
        val position = result.getInt("KEY_POSITION", -1)
        if (position >= 0) adapter.notifyItemChanged(position) else adapter.notifyDataSetChanged()
    }
}
