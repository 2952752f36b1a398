package app.orientation

import android.content.pm.ActivityInfo

/**
 * An orientation the app can hold the screen in; [value] is the ActivityInfo.SCREEN_ORIENTATION_*
 * constant the overlay window carries. INVALID stands for no orientation.
 */
enum class Orientation(val value: Int) {
    /**
     * Keep this order and add new entries last: ordinals are stored by pack and read by unpack.
     */
    INVALID(-2),
    UNSPECIFIED(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED),
    PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
    LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
    REVERSE_PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT),
    REVERSE_LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);

    /** True where the app turns the screen itself; UNSPECIFIED leaves it to the system's auto-rotate. */
    fun isAutoRotate() = this != UNSPECIFIED
}
