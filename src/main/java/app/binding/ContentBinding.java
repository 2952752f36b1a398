package app.binding;

import android.widget.FrameLayout;

/**
 * Pairs a content panel binding with the frame that hosts it.
 */
public final class ContentBinding {
    public final ContentPanelBinding content;
    public final FrameLayout frame;

    public ContentBinding(final ContentPanelBinding content, final FrameLayout frame) {
        this.content = content;
        this.frame = frame;
    }
}
