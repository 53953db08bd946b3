// Stand-in for Compose's text input model (androidx.compose.ui.text.input) under the names the tree
// uses: EditorValue is TextFieldValue (text, selection), CommitTextCommand the commit-text edit
// command, EditorValue.copyWith its copy with the defaults mask.
package textinput

import androidx.compose.ui.text.AnnotatedString

/** A selection or cursor: start and end offsets in the text. */
data class TextRange(val start: Int, val end: Int) {
    val collapsed: Boolean get() = start == end
}

/** The text of a field with its selection. */
data class EditorValue(val annotatedString: AnnotatedString, val selection: TextRange) {
    val text: String get() = annotatedString.text

    companion object {
        /** copy(annotatedString, selection); bit 1 of [mask] keeps the text, bit 2 the selection. */
        @JvmStatic
        fun copyWith(value: EditorValue, text: AnnotatedString?, selection: TextRange?, mask: Int): EditorValue =
            EditorValue(
                if (mask and 1 != 0 || text == null) value.annotatedString else text,
                if (mask and 2 != 0 || selection == null) value.selection else selection,
            )
    }
}

/** An edit command. */
interface EditCommand {
    fun applyTo(value: EditorValue): EditorValue
}

/** Replaces the selection with [text]; the cursor goes to its end ([newCursorPosition] 1) or start. */
class CommitTextCommand(@JvmField val text: String, @JvmField val newCursorPosition: Int) : EditCommand {
    override fun applyTo(value: EditorValue): EditorValue {
        val start = minOf(value.selection.start, value.selection.end)
        val end = maxOf(value.selection.start, value.selection.end)
        val newText = value.text.substring(0, start) + text + value.text.substring(end)
        val cursor = if (newCursorPosition > 0) start + text.length + newCursorPosition - 1 else start + newCursorPosition
        val clamped = cursor.coerceIn(0, newText.length)
        return EditorValue(AnnotatedString(newText), TextRange(clamped, clamped))
    }
}
