/*
 * Menu settings as MenuPreferenceRepository reads them from its store.
 */
package app.design

data class MenuPreference(
    val warnSystemRotate: Boolean,
    val nightMode: Int,
    val shouldShowAllApp: Boolean,
    val notificationPermissionRequested: Boolean
)
