/*
 * Suspend edit action that stores its Int value under the base design key during a preferences
 * edit.
 */
package app.design

import androidx.datastore.preferences.core.MutablePreferences

class DesignBaseUpdate(
    private val value: Int,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[DesignPreferenceKeys.base] = value
    }
}
