/*
 * Click handler with two untyped slots whose meaning depends on caseId. Case 0 opens the
 * foreground-selected color picker for a detailed settings fragment. Any other value forwards a
 * list entry's key to its holder's listener.
 */
package app.rotation.ui;

import android.view.View;

import com.belbefen.rotationcontrol.view.DetailedSettingsFragment;

import app.design.DesignPreference;
import dialog.EntityListAdapter;
import model.AppEntities;
import picker.ColorPickerLauncher;

public final class ListItemClickListener implements android.view.View.OnClickListener {
    public final int caseId;

    public final Object first;
    public final Object second;

    /**
     * first and second must match the types cast in the chosen branch, or onClick throws
     * ClassCastException.
     */
    public ListItemClickListener(Object first, Object second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                DetailedSettingsFragment detailedSettingsFragment = (DetailedSettingsFragment) this.first;
                DesignPreference designPreference = (DesignPreference) this.second;
                // The picker is seeded with the foreground-selected color currently stored in the
                // preference.
                ColorPickerLauncher.open(detailedSettingsFragment, "DetailedSettingsFragment.REQUEST_KEY_FOREGROUND_SELECTED", designPreference.getForegroundSelected());
                return;
            default:
                EntityListAdapter.EntityHolder holder = (EntityListAdapter.EntityHolder) this.first;
                AppEntities.Entry entry = (AppEntities.Entry) this.second;
                // Only the entry's key reaches the listener, not the entry object.
                holder.listener.onEntityClick(entry.key);
                return;
        }
    }
}
