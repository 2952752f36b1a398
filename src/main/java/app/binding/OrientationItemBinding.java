/*
 * Inflates an orientation row and binds its children, failing fast with the missing view's
 * resource name if a required child is absent. inflate checks description, guideline, icon and
 * name in that order, and updates id before each lookup so the exception names the first one not
 * found. The second constructor stores those views under other field names: the guideline as
 * input, the icon as slider and the name as preview.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import com.belbefen.rotationcontrol.R;

/**
 * The row of the orientation help list: icon (slider), name (preview) and description.
 */
public final class OrientationItemBinding {
    public final View root;
    public final TextView preview;
    /**
     * Typed as View because it holds an EditText from the first constructor or a Guideline from
     * the second.
     */
    public final View input;
    public final ImageView slider;
    public final TextView description;

    public OrientationItemBinding(final View root, final TextView preview, final EditText input, final ImageView slider, final TextView description) {
        this.root = root;
        this.preview = preview;
        this.input = input;
        this.slider = slider;
        this.description = description;
    }

    public static OrientationItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        // The row is not attached here; the parent only supplies layout parameters, so the caller
        // adds the row itself.
        final View root = inflater.inflate(R.layout.layout_orientation_item, parent, false);
        int id = R.id.description;
        final TextView description = ViewBindings.findChildViewById(root, R.id.description);
        if (description != null) {
            id = R.id.guideline;
            final Guideline guideline = ViewBindings.findChildViewById(root, R.id.guideline);
            if (guideline != null) {
                id = R.id.icon;
                final ImageView icon = ViewBindings.findChildViewById(root, R.id.icon);
                if (icon != null) {
                    id = R.id.name;
                    final TextView name = ViewBindings.findChildViewById(root, R.id.name);
                    if (name != null) {
                        // The root must be a ConstraintLayout; otherwise this cast throws
                        // ClassCastException even though every child was found.
                        return new OrientationItemBinding((ConstraintLayout) root, description, guideline, icon, name);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public OrientationItemBinding(final ConstraintLayout root, final TextView description, final Guideline guideline, final ImageView icon, final TextView name) {
        this.root = root;
        this.description = description;
        this.input = guideline;
        this.slider = icon;
        this.preview = name;
    }
}
