package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.belbefen.rotationcontrol.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of the activity layout: the app bar with its toolbar above the navigation host.
 */
public final class ActivityBinding {
    public final View root;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;

    private ActivityBinding(View root, AppBarLayout appBar, Toolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        return new ActivityBinding(root, root.findViewById(R.id.appBar), root.findViewById(R.id.toolbar));
    }
}
