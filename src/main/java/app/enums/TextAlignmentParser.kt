/*
 * Maps a string to the Alignment whose value matches it, ignoring case, and falls back to LEFT.
 */
package app.enums

class TextAlignmentParser {
    companion object {
    @JvmStatic
    fun fromValue(value: String): Alignment {
        return Alignment.values().find { it.value.equals(value, ignoreCase = true)} ?: Alignment.LEFT
    }
}
}
