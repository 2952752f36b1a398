package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one item row: icon, label, value, trailing arrow and hint text.
 */
public final class ItemRowBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView label;
    public final TextView value;
    public final ImageView arrow;
    public final TextView hint;

    public ItemRowBinding(final ConstraintLayout root, final ImageView icon, final TextView label, final TextView value, final ImageView arrow, final TextView hint) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.value = value;
        this.arrow = arrow;
        this.hint = hint;
    }
}
