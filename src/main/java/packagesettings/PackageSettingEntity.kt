package packagesettings

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The orientation ([orientation] is Orientation.value) held while [packageName] is in front. */
@Entity(tableName = "package_settings")
data class PackageSettingEntity(
    @PrimaryKey val packageName: String,
    val orientation: Int,
)
