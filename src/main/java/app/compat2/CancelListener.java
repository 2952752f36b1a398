/*
 * Forwards a dialog's cancel event to a stored callback, ignoring which dialog was cancelled.
 */
package app.compat2;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final CancelCallback callback;

    public CancelListener(CancelCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.callback.onCancelled();
    }
}
