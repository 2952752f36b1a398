package app.binding;

import android.widget.FrameLayout;

/**
 * Holds the settings panel together with the frames shown above and below it; every field is set
 * once in the constructor.
 */
public final class PanelBinding {
    public final SettingsBinding settings;
    public final FrameLayout top;
    public final FrameLayout bottom;

    public PanelBinding(final SettingsBinding settings, final FrameLayout top, final FrameLayout bottom) {
        this.settings = settings;
        this.top = top;
        this.bottom = bottom;
    }
}
