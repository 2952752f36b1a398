package app.design

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import java.io.IOException

// Emits empty preferences when reading fails with an IOException; other errors are rethrown.
fun Flow<Preferences>.onErrorResumeEmpty(): Flow<Preferences> {
    // Read errors from a missing or damaged file become one empty emission, so consumers fall back
    // to defaults instead of failing; other exceptions still propagate.
    return catch { error ->
        if (error is IOException) {
            emit(emptyPreferences())
            return@catch
        }
        throw error
    }
}
