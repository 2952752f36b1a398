/*
 * Room database with one table of PackageSettingEntity rows at schema version 1, reached through
 * its DAO, without exporting a schema file.
 */
package com.belbefen.rotationcontrol.room

import androidx.room.Database
import androidx.room.RoomDatabase
import packagesettings.PackageSettingDao
import packagesettings.PackageSettingEntity

@Database(entities = [PackageSettingEntity::class], version = 1, exportSchema = false)
abstract class PackageSettingsDatabase : RoomDatabase() {
    abstract fun packageSettingsDao(): PackageSettingDao
}
