package app.design

import androidx.appcompat.app.AppCompatDelegate
import com.belbefen.rotationcontrol.R

/**
 * Descriptions of app theme colors
 */
object ThemeDescriptions {
    /**
     * Only these three night modes have descriptions; others map to 0.
     */
    private val descriptionsByTheme = mapOf(
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM to R.string.menu_description_app_theme_system,
        AppCompatDelegate.MODE_NIGHT_NO to R.string.menu_description_app_theme_light,
        AppCompatDelegate.MODE_NIGHT_YES to R.string.menu_description_app_theme_dark
    )

    /**
     * Returns the resource ID of the description associated with a theme constant
     *
     * @param theme Theme constant
     * @return Resource ID or 0 if undefined
     */
    fun getDescriptionRes(theme: Int) = descriptionsByTheme[theme] ?: 0
}
