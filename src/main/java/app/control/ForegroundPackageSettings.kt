/*
 * Stores per-package orientation choices in a database and mirrors them into an in-memory map.
 * initialize reads every row on the IO dispatcher, then fills orientationCache and sets emptyState
 * on the main thread. put and reset only change the database; neither touches the cache or
 * emptyState. database must be assigned before any call.
 */
package app.control

import app.orientation.Orientation
import com.belbefen.rotationcontrol.room.PackageSettingsDatabase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import packagesettings.PackageSettingEntity
import util.OrientationConverter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object ForegroundPackageSettings {

    lateinit var database: PackageSettingsDatabase

    /**
     * A plain, unsynchronized map, written on the main thread here and read by
     * ForegroundPackageReceiver.
     */
    val orientationCache = mutableMapOf<String, Orientation>()

    private val exceptionHandler = ExceptionHandler()

    /**
     * With a supervisor job, one failed child does not cancel the scope, so later database work
     * still runs.
     */
    private val job = SupervisorJob()

    private val scope = CoroutineScope(Dispatchers.IO + job + exceptionHandler)

    /**
     * Starts true and only changes once initialize has loaded the rows.
     */
    val emptyState = MutableStateFlow(true)

    fun initialize() {
        scope.launch {
            val packageSettings = database.packageSettingsDao().getAll()

            // Switches to the main thread so the cache and the flow are updated on one thread.
            withContext(Dispatchers.Main) {
                for (packageSetting in packageSettings) {
                    val orientation = OrientationConverter.fromValue(packageSetting.orientation)
                    orientationCache.put(packageSetting.packageName, orientation)
                }

                emptyState.value = orientationCache.isEmpty()
            }
        }
    }

    fun put(packageName: String, orientation: Orientation) {
        // INVALID means no setting, so the row for this package is deleted instead of stored.
        if (orientation == Orientation.INVALID) {
            scope.launch {
                database.packageSettingsDao().deleteByPackageName(packageName)
            }
        } else {
            scope.launch {
                database.packageSettingsDao().insert(PackageSettingEntity(packageName, orientation.value))
            }
        }
    }

    fun reset() {
        // Rows are deleted, but entries already in orientationCache stay until the process
        // restarts.
        scope.launch {
            database.packageSettingsDao().deleteAll()
        }
    }

    private class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Failures of background database work are ignored.
        }

    }

}
