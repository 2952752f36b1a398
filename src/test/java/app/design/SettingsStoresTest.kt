/*
 * Tests the preference hub and its DataStore-backed stores. Each test builds a fresh hub with
 * repository(), writes through one store and reads the combined settings flow once with first().
 * The expected objects show which fields a single write changes. The last three tests first seed
 * the old SharedPreferences file and check what the first read leaves of it: a version of 3 or
 * lower clears it, and a higher one moves the orientation across.
 */
package app.design

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.edit
import app.orientation.Orientation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** A plain Application: the stores are built here, not by the app's DI (one DataStore per file). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsStoresTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** The hub with its stores, built as the singleton component builds them. */
    private fun repository() = PreferenceRepository(
        context, design.SettingsRepository(context), OrientationPreferenceRepository(context),
        ControlPreferenceRepository(context), design.DesignRepository(context, DesignDefaults(context)),
        MenuPreferenceRepository(context), design.PreferencesRepository(context)
    )

    @Test
    fun orientationUpdateIsReadBackWithTheOtherDefaults() = runBlocking {
        val repository = repository()
        // Only updateOrientation has run, so the other four fields of the expected value are what
        // the store yields when nothing else has been written.
        repository.orientationRepository.updateOrientation(Orientation.LANDSCAPE)
        assertEquals(
            OrientationPreference(true, Orientation.LANDSCAPE, false, true, Orientation.INVALID),
            repository.orientationSettings.first()
        )
        repository.orientationRepository.updateEnabled(false)
        assertFalse(repository.orientationSettings.first().enabled)
    }

    @Test
    fun controlUpdateIsReadBackWithTheOtherDefaults() = runBlocking {
        val repository = repository()
        // Writes through the store's DataStore directly, passing an update object to edit instead
        // of calling a repository method.
        repository.controlRepository.dataStore.edit(UpdateNotifySecret(true))
        assertEquals(ControlPreferences(true, false), repository.controlSettings.first())
    }

    @Test
    fun menuUpdateIsReadBackWithTheOtherDefaults() = runBlocking {
        val repository = repository()
        repository.menuPreferenceRepository.dataStore.edit(UpdateNightMode(2))
        assertEquals(MenuPreference(true, 2, false, false), repository.menuSettings.first())
    }

    @Test
    fun designUpdatesAreReadBackAndResetRestoresTheDefaultColours() = runBlocking {
        val repository = repository()
        val defaults = DesignDefaults(context).colors
        // The background is never written, so it must still equal the DesignDefaults colour;
        // resetTheme later brings the written foreground back to its default as well.
        repository.designRepository.updateForeground(0x123456)
        repository.designRepository.updateOrientations(listOf(Orientation.REVERSE_LANDSCAPE, Orientation.PORTRAIT))
        val design = repository.designSettings.first()
        assertEquals(0x123456, design.foreground)
        assertEquals(defaults.background, design.background)
        assertEquals(listOf(Orientation.REVERSE_LANDSCAPE, Orientation.PORTRAIT), design.orientations)
        repository.designRepository.resetTheme()
        assertEquals(defaults.foreground, repository.designSettings.first().foreground)
    }

    @Test
    fun reviewCountersKeepTheFirstUseTime() = runBlocking {
        val store = repository().settings.reviewStore
        store.updateUseTime(5)
        // The second use time, 9, does not replace the first, 5; one increment gives a use count
        // of 1 and leaves the request count at 0.
        store.updateUseTime(9)
        store.incrementUseCount()
        val state = store.reviewState.first()
        assertEquals(5L, state.firstUseTime)
        assertEquals(1, state.useCount)
        assertEquals(0, state.requestCount)
    }

    /**
     * Commits synchronously, so the XML file is on disk before the test goes on: the version under
     * "0", the portrait value under "11" and 1 under "12". Returns that file's path in the app's
     * shared_prefs directory.
     */
    private fun legacyFile(version: Int): File {
        context.getSharedPreferences("com.belbefen.rotationcontrol.Main", 0).edit()
            .putInt("0", version).putInt("11", Orientation.PORTRAIT.value).putInt("12", 1).commit()
        return File(File(context.applicationInfo.dataDir, "shared_prefs"), "com.belbefen.rotationcontrol.Main.xml")
    }

    @Test
    fun legacyPreferencesOfVersion3OrLowerAreCleared() = runBlocking {
        val file = legacyFile(3)
        assertTrue(file.exists())
        // The first read of the orientation flow is what clears the old file; the store then reads
        // back UNSPECIFIED with enabled off.
        val preference = repository().orientationSettings.first()
        assertEquals(Orientation.UNSPECIFIED, preference.orientation)
        assertFalse(preference.enabled)
        assertTrue(context.getSharedPreferences("com.belbefen.rotationcontrol.Main", 0).all.isEmpty())
    }

    @Test
    fun newerLegacyPreferencesAreMovedIntoTheStore() = runBlocking {
        val file = legacyFile(4)
        // Version 4 carries the values over, with "11" becoming the orientation and "12" the
        // enabled flag. The migrated key is removed, but the file itself stays.
        val preference = repository().orientationSettings.first()
        assertEquals(Orientation.PORTRAIT, preference.orientation)
        assertTrue(preference.enabled)
        assertTrue(file.exists())
        assertFalse(context.getSharedPreferences("com.belbefen.rotationcontrol.Main", 0).contains("11"))
    }

    @Test
    fun theLegacyOrientationSurvivesTheControlStoreMigratingFirst() = runBlocking {
        legacyFile(4)
        val repository = repository()
        // Reading the control store first must leave the old orientation key in place for the
        // orientation store to migrate later.
        repository.controlSettings.first()
        assertEquals(Orientation.PORTRAIT, repository.orientationSettings.first().orientation)
    }
}
