package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import com.belbefen.rotationcontrol.view.view.SwitchMenuView;

/**
 * Holds every view of the settings screen, so callers reach each row, switch, icon and text
 * through a single object.
 */
public final class SettingsBinding {
    public final SwitchMenuView autoSwitch;
    public final ConstraintLayout autoRow;
    public final ConstraintLayout modeRow;
    public final ConstraintLayout timerRow;
    public final TextView timerText;
    public final GridLayout grid;
    public final LinearLayout leftBox;
    public final LinearLayout rightBox;
    public final ConstraintLayout shortcutRow;
    public final ConstraintLayout colorRow;
    public final ImageView colorIcon;
    public final ConstraintLayout brightnessRow;
    public final TextView brightnessText;
    public final ImageView brightnessIcon;
    public final SwitchMenuView brightnessSwitch;
    public final ConstraintLayout filterRow;
    public final ImageView filterIcon;
    public final TextView filterText;
    public final TextView statusText;
    public final TextView titleText;
    public final ImageView topIcon;
    public final ImageView bottomIcon;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView moreIcon;
    public final SwitchMenuView nightSwitch;
    public final ConstraintLayout nightRow;
    public final ConstraintLayout tintRow;
    public final SwitchMenuView tintSwitch;
    public final SwitchMenuView grayscaleSwitch;

    /**
     * Each argument is assigned to the field of the same name; swapping two arguments of the same
     * type would compile but wire the wrong view.
     */
    public SettingsBinding(final SwitchMenuView autoSwitch, final ConstraintLayout autoRow, final ConstraintLayout modeRow, final ConstraintLayout timerRow, final TextView timerText, final GridLayout grid, final LinearLayout leftBox, final LinearLayout rightBox, final ConstraintLayout shortcutRow, final ConstraintLayout colorRow, final ImageView colorIcon, final ConstraintLayout brightnessRow, final TextView brightnessText, final ImageView brightnessIcon, final SwitchMenuView brightnessSwitch, final ConstraintLayout filterRow, final ImageView filterIcon, final TextView filterText, final TextView statusText, final TextView titleText, final ImageView topIcon, final ImageView bottomIcon, final ImageView leftIcon, final ImageView rightIcon, final ImageView moreIcon, final SwitchMenuView nightSwitch, final ConstraintLayout nightRow, final ConstraintLayout tintRow, final SwitchMenuView tintSwitch, final SwitchMenuView grayscaleSwitch) {
        this.autoSwitch = autoSwitch;
        this.autoRow = autoRow;
        this.modeRow = modeRow;
        this.timerRow = timerRow;
        this.timerText = timerText;
        this.grid = grid;
        this.leftBox = leftBox;
        this.rightBox = rightBox;
        this.shortcutRow = shortcutRow;
        this.colorRow = colorRow;
        this.colorIcon = colorIcon;
        this.brightnessRow = brightnessRow;
        this.brightnessText = brightnessText;
        this.brightnessIcon = brightnessIcon;
        this.brightnessSwitch = brightnessSwitch;
        this.filterRow = filterRow;
        this.filterIcon = filterIcon;
        this.filterText = filterText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.moreIcon = moreIcon;
        this.nightSwitch = nightSwitch;
        this.nightRow = nightRow;
        this.tintRow = tintRow;
        this.tintSwitch = tintSwitch;
        this.grayscaleSwitch = grayscaleSwitch;
    }
}
