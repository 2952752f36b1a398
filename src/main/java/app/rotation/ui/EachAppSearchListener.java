/*
 * Hides the soft keyboard whenever the search field fires an editor action, whatever the action
 * id.
 */
package app.rotation.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.belbefen.rotationcontrol.view.EachAppFragment;

public final class EachAppSearchListener implements TextView.OnEditorActionListener {
    public final EachAppFragment fragment;

    public EachAppSearchListener(EachAppFragment eachAppFragment) {
        this.fragment = eachAppFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        this.fragment.hideKeyboard();
        // Returning true marks the action as consumed, so the field does not run its default
        // handling.
        return true;
    }
}
