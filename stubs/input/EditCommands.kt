// Stand-in for Compose's text input edit commands (ui.text.input) as the command log names them, and
// PasswordVisualTransformation (MaskTransformation).
package input

import androidx.compose.ui.text.AnnotatedString

interface EditCommand

class CommitTextCommand(@JvmField val text: AnnotatedString, @JvmField val newCursorPosition: Int) : EditCommand
class SetComposingTextCommand(@JvmField val text: AnnotatedString, @JvmField val newCursorPosition: Int) : EditCommand
data class ComposingRegionCommand(val start: Int, val end: Int) : EditCommand
data class SurroundingDeleteCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditCommand
data class CodePointDeleteCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditCommand
data class SelectionCommand(val start: Int, val end: Int) : EditCommand
class FinishComposingTextCommand : EditCommand
class DeleteAllCommand : EditCommand

object CommandLog {
    @JvmStatic fun lineStart(prefix: String): StringBuilder = StringBuilder(prefix)
}

/**
 * Only holds the mask character, unlike Compose's PasswordVisualTransformation, which has a filter
 * that masks the text.
 */
class MaskTransformation(@JvmField val mask: Char = '\u2022')
