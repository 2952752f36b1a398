/*
 * Room access to the package_settings table: read every row, insert a row replacing any row with
 * the same package name, delete one package's row, or clear the table.
 */
package packagesettings

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PackageSettingDao {
    @Query("SELECT * FROM package_settings")
    fun getAll(): List<PackageSettingEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: PackageSettingEntity)

    @Query("DELETE FROM package_settings WHERE packageName = :packageName")
    fun deleteByPackageName(packageName: String)

    @Query("DELETE FROM package_settings")
    fun deleteAll()
}
