package app.design

import app.orientation.Orientation

/**
 * The orientation that overrides the stored one while it is not INVALID, and what set it: 0 the
 * foreground app, 1 the power connection, 2 the user.
 */
data class OrientationState(val orientation: Orientation, val source: Int = 0)
