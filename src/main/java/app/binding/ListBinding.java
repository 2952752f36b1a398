package app.binding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Groups the views of one list screen, including its progress indicator, empty-state text, search
 * box and select-all box.
 */
public final class ListBinding {
    public final FrameLayout root;
    public final TextView title;
    public final TextView subtitle;
    public final ProgressBar progress;
    public final RecyclerView list;
    public final TextView empty;
    public final EditText search;
    public final CheckBox selectAll;

    public ListBinding(final FrameLayout root, final TextView title, final TextView subtitle, final ProgressBar progress, final RecyclerView list, final TextView empty, final EditText search, final CheckBox selectAll) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.progress = progress;
        this.list = list;
        this.empty = empty;
        this.search = search;
        this.selectAll = selectAll;
    }
}
