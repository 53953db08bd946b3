// Stands in for Compose's TextLayoutResult (androidx.compose.ui.text) under the name the tree's
// auto-shrinking text callback uses (ui.text.DrawScope): whether a line overflows and the paragraph's
// line count. No text layout happens here, so a Text's onTextLayout is never called with one; a result
// made by hand tells what it is given.
package ui.text

class DrawScope(val paragraph: Paragraph, private val overflowingLines: Set<Int> = emptySet()) {
    class Paragraph(val lineCount: Int)

    fun isLineOverflowing(lineIndex: Int): Boolean = lineIndex in overflowingLines
}
