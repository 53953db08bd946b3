// Stand-in for the lambda Compose's TextFieldKeyInput runs for a key command (the tree's
// textcommand.KeyCommandAction): it moves the selection or edits the text of a prepared selection;
// a command it cannot carry out clears [consumed].
package textcommand

import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.internal.H_2
import selection.PreparedSelection
import textfield.KeyCommand
import textfield.TextFieldKeyHandler
import textinput.TextRange

/**
 * Keys on the command alone and ignores the handler and kind. It steps by single string offsets,
 * and LINE_START and LINE_END jump to the ends of the whole text. Compose's key handling instead
 * moves by character boundaries and, for line commands, to the current line's start or end in the
 * layout.
 */
class KeyCommandAction(
    private val command: KeyCommand,
    private val handler: TextFieldKeyHandler,
    private val consumed: H_2,
    private val kind: Int,
) : (PreparedSelection) -> Unit {
    override fun invoke(prepared: PreparedSelection) {
        val text = prepared.text
        val start = minOf(prepared.selection.start, prepared.selection.end)
        val end = maxOf(prepared.selection.start, prepared.selection.end)
        when (command) {
            KeyCommand.LEFT_CHAR -> {
                val to = if (start != end) start else (start - 1).coerceAtLeast(0)
                prepared.selection = TextRange(to, to)
            }
            KeyCommand.RIGHT_CHAR -> {
                val to = if (start != end) end else (end + 1).coerceAtMost(text.length)
                prepared.selection = TextRange(to, to)
            }
            KeyCommand.LINE_START -> prepared.selection = TextRange(0, 0)
            KeyCommand.LINE_END -> prepared.selection = TextRange(text.length, text.length)
            KeyCommand.SELECT_ALL -> prepared.selection = TextRange(0, text.length)
            KeyCommand.DELETE_PREV_CHAR -> {
                val from = if (start != end) start else (start - 1).coerceAtLeast(0)
                if (from == end) {
                    consumed.a = false
                    return
                }
                prepared.annotatedString = AnnotatedString(text.substring(0, from) + text.substring(end))
                prepared.selection = TextRange(from, from)
            }
            KeyCommand.DELETE_NEXT_CHAR -> {
                val to = if (start != end) end else (end + 1).coerceAtMost(text.length)
                if (to == start) {
                    consumed.a = false
                    return
                }
                prepared.annotatedString = AnnotatedString(text.substring(0, start) + text.substring(to))
                prepared.selection = TextRange(start, start)
            }
        }
    }
}
