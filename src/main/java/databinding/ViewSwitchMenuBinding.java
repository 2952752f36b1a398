package databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belbefen.rotationcontrol.R;

/**
 * Views of a switch row: title, switch and the description under the title.
 */
public final class ViewSwitchMenuBinding {
    public final View root;
    public final TextView menuTitle;
    public final CompoundButton menuSwitch;
    public final TextView menuDescription;

    private ViewSwitchMenuBinding(final View root) {
        this.root = root;
        this.menuTitle = root.findViewById(R.id.menu_title);
        this.menuSwitch = root.findViewById(R.id.menu_switch);
        this.menuDescription = root.findViewById(R.id.menu_description);
    }

    public static ViewSwitchMenuBinding bind(final View root) {
        return new ViewSwitchMenuBinding(root);
    }
}
