/*
 * Holds a screen's content panel binding and notification sample frame, both found under one root
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.belbefen.rotationcontrol.R;

public final class ContentBinding {
    public final ContentPanelBinding content;
    public final FrameLayout notificationSample;

    public ContentBinding(final ContentPanelBinding content, final FrameLayout notificationSample) {
        this.content = content;
        this.notificationSample = notificationSample;
    }

    public static ContentBinding bind(final View root) {
        // Both lookups search the root's subtree, and ContentPanelBinding.bind receives whatever
        // findViewById returns, which is null if no view has that id.
        return new ContentBinding(ContentPanelBinding.bind(root.findViewById(R.id.content)), root.findViewById(R.id.notification_sample));
    }
}
