package state

/** The night mode chosen so far in the theme dialog. */
class ModeHolder {
    /**
     * Holds 0 until a mode is picked.
     */
    var value: Int = 0
}
