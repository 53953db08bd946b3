// Stand-in for Compose's TextFieldPreparedSelection (foundation text selection) under the name the
// tree uses: the text and selection a key command edits, with what it needs to move the cursor.
package selection

import androidx.compose.ui.text.AnnotatedString
import textinput.EditorValue
import textinput.TextRange

class PreparedSelection(
    state: EditorValue,
    @JvmField val offsetMapping: Any?,
    @JvmField val layoutResult: Any?,
    @JvmField val selectionState: Any?,
) {
    var annotatedString: AnnotatedString = state.annotatedString
    var selection: TextRange = state.selection

    val text: String get() = annotatedString.text
}
