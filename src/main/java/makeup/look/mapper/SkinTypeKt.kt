package makeup.look.mapper

/**
 * Returns the first entry whose value equals the input, otherwise SkinType.NONE.
 */
fun SkinType.Companion.fromValue(value: String): SkinType =
    SkinType.values().find { it.value == value } ?: SkinType.NONE
