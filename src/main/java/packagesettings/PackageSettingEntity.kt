package packagesettings

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The orientation value stored for one app. */
@Entity(tableName = "package_settings")
data class PackageSettingEntity(
    @PrimaryKey val packageName: String,
    val orientation: Int,
)
