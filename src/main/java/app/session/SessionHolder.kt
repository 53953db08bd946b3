package app.session

import androidx.datastore.preferences.core.Preferences

/** Maps a settings snapshot to the value a settings flow passes on. */
typealias SessionHolder = (Preferences) -> Any?
