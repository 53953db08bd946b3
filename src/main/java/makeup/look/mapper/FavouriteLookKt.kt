package makeup.look.mapper

/**
 * Returns the first entry whose value equals the input, otherwise FavouriteLook.NONE.
 */
fun FavouriteLook.Companion.fromValue(value: String): FavouriteLook =
    FavouriteLook.values().find { it.value == value } ?: FavouriteLook.NONE
