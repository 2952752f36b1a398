package control

import android.content.Context
import app.control.ForegroundPackageSettings

/** The per-app orientation cache that the service shares with the rest of the app. */
class CacheRepository(context: Context) {
    val packageSettings = ForegroundPackageSettings
}
