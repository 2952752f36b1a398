package design

import android.content.Context

/** Built by the DI beside the other stores; no caller reads a setting of its own yet. */
class PreferencesRepository(context: Context)
