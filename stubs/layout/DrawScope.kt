// Stands in for Compose's TextLayoutResult under the obfuscated name layout.DrawScope (what a
// Text's onTextLayout callback gets): the laid-out lines and which of them were cut off with an
// ellipsis. Only what the auto-size text handler reads.
package layout

class DrawScope(
    /** The laid-out text (Compose's multiParagraph): its line count. */
    @JvmField val textLayout: TextLines,
    private val ellipsizedLines: Set<Int> = emptySet(),
) {
    /** Whether line [lineIndex] was cut off with an ellipsis. */
    fun isLineEllipsized(lineIndex: Int): Boolean = lineIndex in ellipsizedLines

    /** Compose's MultiParagraph as far as the handler reads it. */
    class TextLines(@JvmField val lineCount: Int)
}
