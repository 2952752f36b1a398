/*
 * Names the menu preference keys, with a comment before each entry giving the type of its stored
 * value.
 */
package com.belbefen.rotationcontrol.settings

import androidx.annotation.Keep

class Key {

    @Keep
    enum class Menu {

        /* int */ DATA_VERSION_INT,

        /* boolean */ AUTO_ROTATE_WARNING_BOOLEAN,
        /* int */ NIGHT_MODE_INT,
        /* boolean */ SHOW_ALL_APPS_BOOLEAN,
        /* boolean */ NOTIFICATION_PERMISSION_REQUESTED_BOOLEAN
    }
}
