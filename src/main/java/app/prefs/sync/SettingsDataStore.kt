/*
 * Adds one lazily created preferences DataStore, stored as video_preferences, reachable from any
 * Context.
 */
package app.prefs.sync

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore by preferencesDataStore(
    name = "video_preferences"
)
