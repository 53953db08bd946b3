package app.preferences

/**
 * Takes the maps app.preferences.MapCallback hands on: kind 0 gives its map to [handleMap], every
 * other kind to [handleAlternateMap].
 */
interface MapHandler {
    fun handleMap(map: HashMap<*, *>)

    fun handleAlternateMap(map: HashMap<*, *>)
}
