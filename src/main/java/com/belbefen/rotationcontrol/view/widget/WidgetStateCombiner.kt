/*
 * Builds the pair widgets render: when preferences.enabled is false the orientation becomes
 * Orientation.INVALID, otherwise it is kept, and the design preference passes through unchanged.
 */
package com.belbefen.rotationcontrol.view.widget

import app.orientation.Orientation
import app.design.DesignPreference
import app.design.OrientationPreference

class WidgetStateCombiner {
    fun combine(
        preferences: OrientationPreference,
        state: DesignPreference,
    ): Pair<OrientationPreference, DesignPreference> =
        OrientationPreference.copyWithOrientation(
            preferences,
            if (preferences.enabled)
                preferences.orientation
            else Orientation.INVALID,
        ) to state
}
