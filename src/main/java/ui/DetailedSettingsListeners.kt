package ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.design.DesignDefaults
import app.design.IconShape
import app.orientation.Orientation
import app.rotation.ui.OrientationButtonsBinder
import app.rotation.ui.UpdateOrientationCoroutine
import app.rotation.ui.UpdateOrientationWhenPowerIsConnectedCoroutine
import app.rotation.ui.UpdateShapeCoroutine
import app.rotation.ui.UpdateShowSettingsCoroutine
import com.belbefen.rotationcontrol.view.DetailedSettingsFragment
import com.belbefen.rotationcontrol.view.view.SwitchMenuView
import kotlinx.coroutines.launch
import widgets.OrientationButton

/** A tap on a preview row holds that row's orientation. */
class ButtonRowClickListener(
    private val fragment: DetailedSettingsFragment,
    private val row: OrientationButtonsBinder.ButtonRow,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.getViewModel()
        // The write runs in the view model's scope, so it outlives the view.
        viewModel.viewModelScope.launch { UpdateOrientationCoroutine(viewModel, row.option) }
    }
}

/** Shows or hides one orientation on the notification, keeping the default order. */
class OrientationClickListener(
    private val fragment: DetailedSettingsFragment,
    private val button: OrientationButton,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only the tapped button flips; the rest keep their state, in the order of the views. With
        // A and B checked, tapping C gives A, B, C; tapping A gives B. No views gives an empty
        // list.
        val checked = fragment.orientationViews.orEmpty().filter { it.isChecked != (it === button) }
        // The notification needs at least one button.
        if (checked.isEmpty()) return
        fragment.getViewModel().updateOrientations(checked.map { it.option })
    }
}

/** Kind 0 toggles the settings button on the notification. */
class ToggleClickListener(
    private val fragment: DetailedSettingsFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds other than 0 do nothing.
        when (kind) {
            0 -> {
                val viewModel = fragment.getViewModel()
                // Stores the opposite of the switch's current state.
                val show = !(view as SwitchMenuView).isChecked()
                viewModel.viewModelScope.launch { UpdateShowSettingsCoroutine(viewModel, show) }
            }
        }
    }
}

/** Stores the orientation picked for while the power is connected. */
class OrientationAction(private val fragment: DetailedSettingsFragment) : (Orientation) -> Unit {
    /**
     * Runs in the view model's scope, so the write outlives the view.
     */
    override fun invoke(orientation: Orientation) {
        val viewModel = fragment.getViewModel()
        viewModel.viewModelScope.launch { UpdateOrientationWhenPowerIsConnectedCoroutine(viewModel, orientation) }
    }
}

/** Stores the picked icon shape. */
class ShapeAction(private val fragment: DetailedSettingsFragment) : (IconShape) -> Unit {
    override fun invoke(shape: IconShape) {
        val viewModel = fragment.getViewModel()
        viewModel.viewModelScope.launch { UpdateShapeCoroutine(viewModel, shape) }
    }
}

/** Brings back the default notification buttons. */
class ResetLayoutAction(private val fragment: DetailedSettingsFragment) : () -> Unit {
    override fun invoke() {
        // Replaces the whole list, dropping any custom choice.
        fragment.getViewModel().updateOrientations(DesignDefaults.orientations)
    }
}
