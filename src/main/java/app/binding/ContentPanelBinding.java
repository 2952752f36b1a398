/*
 * Wraps the main screen's content panel root and looks up its views once. Callers then reach each
 * view through a typed field instead of searching the hierarchy again.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belbefen.rotationcontrol.R;

/**
 * Views of the main screen's content panel: status, links to the other screens, night mode,
 * version and the ad slot.
 */
public final class ContentPanelBinding {
    public final ViewGroup root;
    public final TextView notificationCaution;
    public final View status;
    public final TextView statusButton;
    public final TextView statusText;
    public final View detailedSetting;
    public final View eachApp;
    public final View nightModeRow;
    public final TextView nightModeText;
    public final TextView versionDescription;
    public final FrameLayout flAdplaceholder;

    /**
     * Each lookup searches root's descendants for the id. An id missing from the layout leaves
     * that field null. A view of another type under the id fails the assignment with a
     * ClassCastException.
     */
    private ContentPanelBinding(final ViewGroup root) {
        this.root = root;
        this.notificationCaution = root.findViewById(R.id.notification_caution);
        this.status = root.findViewById(R.id.status);
        this.statusButton = root.findViewById(R.id.status_button);
        this.statusText = root.findViewById(R.id.status_text);
        this.detailedSetting = root.findViewById(R.id.detailed_setting);
        this.eachApp = root.findViewById(R.id.each_app);
        this.nightModeRow = root.findViewById(R.id.night_mode_row);
        this.nightModeText = root.findViewById(R.id.night_mode_text);
        this.versionDescription = root.findViewById(R.id.version_description);
        this.flAdplaceholder = root.findViewById(R.id.fl_adplaceholder);
    }

    /**
     * The cast needs the panel's root to be a ViewGroup; any other view throws ClassCastException.
     */
    public static ContentPanelBinding bind(final View root) {
        return new ContentPanelBinding((ViewGroup) root);
    }
}
