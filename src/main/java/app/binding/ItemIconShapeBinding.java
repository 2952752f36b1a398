/*
 * Binds one list row to its icon and title views, found once by id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbefen.rotationcontrol.R;

/**
 * Views of one row of the icon-shape dialog.
 */
public final class ItemIconShapeBinding {
    public final View root;
    public final ImageView icon;
    public final TextView title;

    private ItemIconShapeBinding(final View root, final ImageView icon, final TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    /**
     * Both children are looked up before construction, so a missing id gives a null field.
     */
    public static ItemIconShapeBinding bind(final View root) {
        return new ItemIconShapeBinding(root, root.findViewById(R.id.icon), root.findViewById(R.id.title));
    }
}
