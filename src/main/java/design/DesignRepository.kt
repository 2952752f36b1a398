package design

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.design.DesignBackgroundSelectedUpdate
import app.design.DesignBackgroundUpdate
import app.design.DesignBaseUpdate
import app.design.DesignDefaults
import app.design.DesignForegroundUpdate
import app.design.DesignPreference
import app.design.DesignPreferenceKeys
import app.design.IconShape
import app.design.PreferenceKeyFactory
import app.design.ThemeResetter
import app.design.onErrorResumeEmpty
import app.orientation.Orientation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The icon design store: colours, shape, iconize, settings button and the menu's orientations,
 * each falling back to its default while unset.
 */
class DesignRepository(context: Context, defaults: DesignDefaults) {
    private val Context.designDataStore by PreferenceKeyFactory.dataStoreOf(
        5, listOf(DesignPreferenceKeys.Migration(context, defaults))
    )

    val dataStore: DataStore<Preferences> = context.designDataStore

    val designSettings: Flow<DesignPreference> = dataStore.data.onErrorResumeEmpty().map {
        DesignPreference(
            it[DesignPreferenceKeys.foreground] ?: defaults.colors.foreground,
            it[DesignPreferenceKeys.background] ?: defaults.colors.background,
            it[DesignPreferenceKeys.foregroundSelected] ?: defaults.colors.foregroundSelected,
            it[DesignPreferenceKeys.backgroundSelected] ?: defaults.colors.backgroundSelected,
            it[DesignPreferenceKeys.base],
            it[DesignPreferenceKeys.iconize] ?: true,
            it[DesignPreferenceKeys.shape]?.let { shape -> IconShape.values()[shape] } ?: IconShape.SQUARE,
            it[DesignPreferenceKeys.shouldShowSettings] ?: false,
            it[DesignPreferenceKeys.orientations]?.let(DesignPreferenceKeys::unpack)
                ?: DesignDefaults.orientations
        )
    }

    suspend fun updateForeground(color: Int) = dataStore.edit(DesignForegroundUpdate(color))

    suspend fun updateBackground(color: Int) = dataStore.edit(DesignBackgroundUpdate(color))

    suspend fun updateBackgroundSelected(color: Int) =
        dataStore.edit(DesignBackgroundSelectedUpdate(color))

    suspend fun updateBase(color: Int) = dataStore.edit(DesignBaseUpdate(color))

    suspend fun resetTheme() = dataStore.edit(ThemeResetter())

    suspend fun updateOrientations(orientations: List<Orientation>) =
        dataStore.edit { it[DesignPreferenceKeys.orientations] = DesignPreferenceKeys.pack(orientations) }
}
