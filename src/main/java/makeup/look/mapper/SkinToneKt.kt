package makeup.look.mapper

/**
 * Returns the first entry whose value equals the input, otherwise SkinTone.NONE.
 */
fun SkinTone.Companion.fromValue(value: String): SkinTone =
    SkinTone.values().find { it.value == value } ?: SkinTone.NONE
