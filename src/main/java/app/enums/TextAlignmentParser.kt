package app.enums

object TextAlignmentParser {
    fun fromValue(value: String): Alignment {
        // Matching ignores case; unknown or empty input falls back to LEFT.
        return Alignment.values().find { it.value.equals(value, ignoreCase = true)} ?: Alignment.LEFT
    }
}
