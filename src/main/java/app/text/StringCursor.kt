package app.text

/**
 * A read position in a text, for the hand-written parsers (VersionScheme reads version strings
 * with it). kind says which parser made the cursor; reading does not depend on it.
 */
class StringCursor(val text: String, val kind: Int) {
    var position: Int = 0

    /** True when the character at the position is c. */
    fun isAt(c: Char): Boolean = position < text.length && text[position] == c

    /**
     * Reads the run of ASCII digits at the position as a decimal number and moves past it; no
     * digits read as 0. A run too long for an Int throws NumberFormatException.
     */
    fun readNumber(): Int {
        val start = position
        while (position < text.length && text[position] in '0'..'9') {
            position++
        }
        return if (position == start) 0 else Integer.parseInt(text, start, position, 10)
    }
}
