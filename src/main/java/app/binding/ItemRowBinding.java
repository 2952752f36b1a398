/*
 * Inflates one app row and keeps typed references to its root and five child views: the app icon,
 * name and package, plus an orientation icon and name. inflate builds the view tree first, then
 * looks up each child by id under the new root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belbefen.rotationcontrol.R;

public final class ItemRowBinding {
    public final ConstraintLayout root;
    public final ImageView appIcon;
    public final TextView appName;
    public final TextView appPackage;
    public final ImageView orientationIcon;
    public final TextView orientationName;

    public ItemRowBinding(final ConstraintLayout root, final ImageView appIcon, final TextView appName, final TextView appPackage, final ImageView orientationIcon, final TextView orientationName) {
        this.root = root;
        this.appIcon = appIcon;
        this.appName = appName;
        this.appPackage = appPackage;
        this.orientationIcon = orientationIcon;
        this.orientationName = orientationName;
    }

    public static ItemRowBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns the parent rather than the row, so the
        // ConstraintLayout cast below then depends on the parent's type.
        final View root = inflater.inflate(R.layout.item_each_app, parent, attachToParent);
        return new ItemRowBinding((ConstraintLayout) root, root.findViewById(R.id.app_icon), root.findViewById(R.id.app_name), root.findViewById(R.id.app_package),
                root.findViewById(R.id.orientation_icon), root.findViewById(R.id.orientation_name));
    }
}
