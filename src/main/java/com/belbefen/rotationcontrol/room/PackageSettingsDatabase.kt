package com.belbefen.rotationcontrol.room

import androidx.room.RoomDatabase
import packagesettings.PackageSettingDao

/**
 * Room generates the concrete class; callers get the DAO only through this accessor.
 */
abstract class PackageSettingsDatabase : RoomDatabase() {
    abstract fun packageSettingsDao(): PackageSettingDao
}
