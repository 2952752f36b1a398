package app.design

import androidx.datastore.preferences.core.MutablePreferences
import app.orientation.Orientation

/** DataStore edit step that stores whether the notification shows icons instead of text. */
class IconizeUpdater(
    private val iconize: Boolean,
    private val repository: design.DesignRepository,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // Overwrites any earlier value.
        prefs[DesignPreferenceKeys.iconize] = iconize
    }
}

/** DataStore edit step that stores the icon shape. */
class ShapeUpdater(private val shape: IconShape) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // Stored by ordinal, so reordering IconShape changes what stored values mean.
        prefs[DesignPreferenceKeys.shape] = shape.ordinal
    }
}

/** DataStore edit step that stores whether the notification shows the settings button. */
class ShowSettingsUpdater(private val show: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[DesignPreferenceKeys.shouldShowSettings] = show
    }
}

/** DataStore edit step that stores the orientation to hold while charging. */
class OrientationWhenPowerConnectedUpdate(private val orientation: Orientation) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // Stores the ActivityInfo constant, not the ordinal.
        prefs[OrientationPreferenceRepository.orientationWhenPowerIsConnectedKey] = orientation.value
    }
}
