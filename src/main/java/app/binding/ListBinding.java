/*
 * Binds an already inflated list screen: a frame root holding a reset button, ad placeholder,
 * progress bar, recycler view, empty-list caution text, search field and show-all checkbox. bind
 * only looks views up; it inflates nothing and checks nothing.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.rotationcontrol.R;

public final class ListBinding {
    public final FrameLayout root;
    public final TextView resetButton;
    public final FrameLayout flAdplaceholder;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView noAppCaution;
    public final EditText searchWindow;
    public final CheckBox showAllCheck;

    public ListBinding(final FrameLayout root, final TextView resetButton, final FrameLayout flAdplaceholder, final ProgressBar progressBar, final RecyclerView recyclerView, final TextView noAppCaution, final EditText searchWindow, final CheckBox showAllCheck) {
        this.root = root;
        this.resetButton = resetButton;
        this.flAdplaceholder = flAdplaceholder;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.noAppCaution = noAppCaution;
        this.searchWindow = searchWindow;
        this.showAllCheck = showAllCheck;
    }

    public static ListBinding bind(final View root) {
        // The root itself must be a FrameLayout or the cast throws ClassCastException. An id that
        // is not found leaves its field null, since findViewById returns null rather than
        // throwing.
        return new ListBinding((FrameLayout) root, root.findViewById(R.id.reset_button), root.findViewById(R.id.fl_adplaceholder), root.findViewById(R.id.progress_bar),
                root.findViewById(R.id.recycler_view), root.findViewById(R.id.no_app_caution), root.findViewById(R.id.search_window), root.findViewById(R.id.show_all_check));
    }
}
