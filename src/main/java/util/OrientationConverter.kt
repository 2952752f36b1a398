package util

import app.orientation.Orientation

object OrientationConverter {
    /** The orientation stored as [value], or INVALID for a value no orientation has. */
    fun fromValue(value: Int): Orientation =
        Orientation.values().firstOrNull { it.value == value } ?: Orientation.INVALID
}
