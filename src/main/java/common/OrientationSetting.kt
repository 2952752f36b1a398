package common

/** Which orientation setting the main screen shows; only the default exists. */
enum class OrientationSetting { Default }
