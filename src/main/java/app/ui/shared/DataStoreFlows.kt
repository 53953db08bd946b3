package app.ui.shared

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * The settings store's data mapped by [transform]; a read error (IOException) reads as empty
 * preferences, any other error reaches the collector.
 */
fun <T> DataStore<Preferences>.transformData(transform: suspend (Preferences) -> T): Flow<T> =
    data.catch { error -> if (error is IOException) emit(emptyPreferences()) else throw error }
        .map(transform)
