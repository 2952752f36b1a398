/*
 * Holds thirty typed references to settings views, set once by the single constructor and never
 * changed, since every field is final. Nothing here inflates or looks views up, so the caller must
 * find each view and pass it in exact parameter order. The views fall into switch menu rows, plain
 * and selected rows paired with sample images, icon and text views for option rows, and reset
 * texts.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import com.belbefen.rotationcontrol.view.view.SwitchMenuView;

public final class SettingsBinding {
    /**
     * The five SwitchMenuView fields are autoRotateWarning, notificationPrivacy,
     * showSettingsOnNotification, useBlankIconForNotification and useIconBackground; their
     * behaviour comes from SwitchMenuView, not from this class.
     */
    public final SwitchMenuView autoRotateWarning;
    /**
     * By name, background, backgroundSelected, base, foreground and foregroundSelected each pair
     * with a sample image field below, giving five row and sample pairs.
     */
    public final ConstraintLayout background;
    public final ConstraintLayout backgroundSelected;
    public final ConstraintLayout base;
    public final TextView caution;
    /**
     * This is the androidx gridlayout GridLayout, not the platform android.widget one, so callers
     * must pass that type.
     */
    public final GridLayout checkHolder;
    public final LinearLayout colorSettings;
    /**
     * root is just one LinearLayout reference, like colorSettings; this class does not check that
     * it contains the other views.
     */
    public final LinearLayout root;
    public final ConstraintLayout foreground;
    public final ConstraintLayout foregroundSelected;
    public final ImageView helpLayout;
    public final ConstraintLayout iconShape;
    public final TextView iconShapeDescription;
    public final ImageView iconShapeIcon;
    public final SwitchMenuView notificationPrivacy;
    /**
     * pluggedOrientation has its own icon and name views, the same row, icon and text grouping as
     * iconShape, whose text is a description instead.
     */
    public final ConstraintLayout pluggedOrientation;
    public final ImageView pluggedOrientationIcon;
    public final TextView pluggedOrientationName;
    public final TextView resetLayout;
    public final TextView resetTheme;
    public final ImageView sampleBackground;
    public final ImageView sampleBackgroundSelected;
    public final ImageView sampleBase;
    public final ImageView sampleForeground;
    public final ImageView sampleForegroundSelected;
    public final SwitchMenuView showSettingsOnNotification;
    public final ConstraintLayout systemApp;
    public final ConstraintLayout systemNotification;
    public final SwitchMenuView useBlankIconForNotification;
    public final SwitchMenuView useIconBackground;

    /**
     * Parameters are assigned one to one in declaration order; swapping two of the same type, such
     * as two ConstraintLayouts, still compiles but binds the wrong views.
     */
    public SettingsBinding(final SwitchMenuView autoRotateWarning, final ConstraintLayout background, final ConstraintLayout backgroundSelected, final ConstraintLayout base, final TextView caution, final GridLayout checkHolder, final LinearLayout colorSettings, final LinearLayout root, final ConstraintLayout foreground, final ConstraintLayout foregroundSelected, final ImageView helpLayout, final ConstraintLayout iconShape, final TextView iconShapeDescription, final ImageView iconShapeIcon, final SwitchMenuView notificationPrivacy, final ConstraintLayout pluggedOrientation, final ImageView pluggedOrientationIcon, final TextView pluggedOrientationName, final TextView resetLayout, final TextView resetTheme, final ImageView sampleBackground, final ImageView sampleBackgroundSelected, final ImageView sampleBase, final ImageView sampleForeground, final ImageView sampleForegroundSelected, final SwitchMenuView showSettingsOnNotification, final ConstraintLayout systemApp, final ConstraintLayout systemNotification, final SwitchMenuView useBlankIconForNotification, final SwitchMenuView useIconBackground) {
        this.autoRotateWarning = autoRotateWarning;
        this.background = background;
        this.backgroundSelected = backgroundSelected;
        this.base = base;
        this.caution = caution;
        this.checkHolder = checkHolder;
        this.colorSettings = colorSettings;
        this.root = root;
        this.foreground = foreground;
        this.foregroundSelected = foregroundSelected;
        this.helpLayout = helpLayout;
        this.iconShape = iconShape;
        this.iconShapeDescription = iconShapeDescription;
        this.iconShapeIcon = iconShapeIcon;
        this.notificationPrivacy = notificationPrivacy;
        this.pluggedOrientation = pluggedOrientation;
        this.pluggedOrientationIcon = pluggedOrientationIcon;
        this.pluggedOrientationName = pluggedOrientationName;
        this.resetLayout = resetLayout;
        this.resetTheme = resetTheme;
        this.sampleBackground = sampleBackground;
        this.sampleBackgroundSelected = sampleBackgroundSelected;
        this.sampleBase = sampleBase;
        this.sampleForeground = sampleForeground;
        this.sampleForegroundSelected = sampleForegroundSelected;
        this.showSettingsOnNotification = showSettingsOnNotification;
        this.systemApp = systemApp;
        this.systemNotification = systemNotification;
        this.useBlankIconForNotification = useBlankIconForNotification;
        this.useIconBackground = useIconBackground;
    }
}
