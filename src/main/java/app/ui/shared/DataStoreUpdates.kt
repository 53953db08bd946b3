package app.ui.shared

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/** Applies the edit [action] makes to the preferences, as one data store transaction. */
suspend fun DataStore<Preferences>.updateState(action: () -> suspend (MutablePreferences) -> Unit): Preferences =
    edit(action())
