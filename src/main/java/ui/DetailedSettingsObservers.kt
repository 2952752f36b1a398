/*
 * Observers that push preference values into the detailed settings fragment's views. Each one
 * holds only the fragment and, on every change, writes straight into its binding, its notification
 * sample or its orientation buttons. ThemeObserver also rebinds the colour rows' click handlers on
 * each change, so every picker opens on the latest colour.
 */
package ui

import androidx.lifecycle.Observer
import app.design.ControlPreferences
import app.design.DesignPreference
import app.design.IconShape
import app.design.MenuPreference
import app.design.OrientationPreference
import app.orientation.Orientation
import app.orientation.OrientationInfo
import app.rotation.ui.ListItemClickListener
import app.rotation.ui.OptionClickListener
import com.belbefen.rotationcontrol.view.DetailedSettingsFragment
import picker.ColorPickerLauncher

/** Draws the notification preview from the held orientation and the design. */
class OrientationObserver(private val fragment: DetailedSettingsFragment) :
    Observer<Pair<OrientationPreference, DesignPreference>> {
    override fun onChanged(value: Pair<OrientationPreference, DesignPreference>) {
        // The pair holds the orientation preference first and the design second.
        fragment.notificationSample.bindDesign(value.first, value.second)
    }
}

/** Shows the chosen icon shape on its row. */
class IconShapeObserver(private val fragment: DetailedSettingsFragment) : Observer<IconShape> {
    override fun onChanged(value: IconShape) {
        fragment.binding.content.iconShapeIcon.setImageResource(value.iconResId)
        fragment.binding.content.iconShapeDescription.setText(value.titleResId)
    }
}

/** Shows the orientation held while charging, or none. */
class PluggedObserver(private val fragment: DetailedSettingsFragment) : Observer<Orientation> {
    override fun onChanged(value: Orientation) {
        val info = OrientationInfo.find(value)
        // When no info is found, resource 0 is set, which clears the image.
        fragment.binding.content.pluggedOrientationIcon.setImageResource(info?.iconRes ?: 0)
        if (info != null) {
            fragment.binding.content.pluggedOrientationName.setText(info.label)
        } else {
            // Cleared with an empty string because setText(Int) needs a real string resource.
            fragment.binding.content.pluggedOrientationName.text = ""
        }
    }
}

/** Shows the five colours and the design switches, and opens each colour's picker. */
class ThemeObserver(private val fragment: DetailedSettingsFragment) : Observer<DesignPreference> {
    override fun onChanged(value: DesignPreference) {
        val content = fragment.binding.content
        fragment.applyTint(content.sampleForeground, value.foreground)
        fragment.applyTint(content.sampleBackground, value.background)
        fragment.applyTint(content.sampleForegroundSelected, value.foregroundSelected)
        fragment.applyTint(content.sampleBackgroundSelected, value.backgroundSelected)
        // A design with no base colour tints the sample with 0.
        fragment.applyTint(content.sampleBase, value.base ?: 0)
        content.useIconBackground.setChecked(value.iconize)
        content.showSettingsOnNotification.setChecked(value.shouldShowSettings)
        // Each lambda captures this change's value, so the handlers are replaced on every change
        // and the picker opens on the current foreground colour.
        content.foreground.setOnClickListener {
            ColorPickerLauncher.open(fragment, "DetailedSettingsFragment.REQUEST_KEY_FOREGROUND", value.foreground)
        }
        // The background and selected-foreground rows use OptionClickListener and
        // ListItemClickListener with kind 0 rather than a picker lambda.
        content.background.setOnClickListener(OptionClickListener(fragment, value, 0))
        content.foregroundSelected.setOnClickListener(ListItemClickListener(fragment, value, 0))
        content.backgroundSelected.setOnClickListener {
            ColorPickerLauncher.open(fragment, "DetailedSettingsFragment.REQUEST_KEY_BACKGROUND_SELECTED", value.backgroundSelected)
        }
        content.base.setOnClickListener {
            // A missing base colour opens the picker at 0.
            ColorPickerLauncher.open(fragment, "DetailedSettingsFragment.REQUEST_KEY_BASE", value.base ?: 0)
        }
    }
}

/** Marks which orientations the notification shows. */
class LayoutObserver(private val fragment: DetailedSettingsFragment) : Observer<List<Orientation>> {
    override fun onChanged(value: List<Orientation>) {
        // A button is checked exactly when its orientation is in the list. Nothing happens while
        // the fragment's orientationViews is still null.
        fragment.orientationViews?.forEach { it.isChecked = it.option in value }
    }
}

/** Shows the notification's privacy and blank-icon switches. */
class ControlObserver(private val fragment: DetailedSettingsFragment) : Observer<ControlPreferences> {
    override fun onChanged(value: ControlPreferences) {
        fragment.binding.content.notificationPrivacy.setChecked(value.notifySecret)
        fragment.binding.content.useBlankIconForNotification.setChecked(value.useBlankIcon)
    }
}

/** Shows the auto-rotate warning switch. */
class MenuObserver(private val fragment: DetailedSettingsFragment) : Observer<MenuPreference> {
    override fun onChanged(value: MenuPreference) {
        fragment.binding.content.autoRotateWarning.setChecked(value.warnSystemRotate)
    }
}
