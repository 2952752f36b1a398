/*
 * Holds a settings binding, an ad placeholder frame and a notification sample frame; it does no
 * lookup, so the caller supplies all three already bound.
 */
package app.binding;

import android.widget.FrameLayout;

public final class PanelBinding {
    public final SettingsBinding content;
    public final FrameLayout flAdplaceholder;
    public final FrameLayout notificationSample;

    public PanelBinding(final SettingsBinding content, final FrameLayout flAdplaceholder, final FrameLayout notificationSample) {
        this.content = content;
        this.flAdplaceholder = flAdplaceholder;
        this.notificationSample = notificationSample;
    }
}
