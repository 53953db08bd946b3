// Stand-in for Compose's TextFieldKeyInput (foundation text) under the name the tree uses: the
// state a hardware key event edits — the value, the dead-key combiner, the cursor's remembered x,
// the key-to-command mapping, the undo manager — and how commands are applied.
package textfield

import android.view.KeyEvent
import textinput.EditCommand
import textinput.EditorValue

/** Holds a dead key's accent until the next character. */
class DeadKeyCombiner {
    var pendingDeadChar: Int? = null
}

/** The selection's remembered horizontal position for vertical moves. */
class SelectionState {
    var cachedX: Float? = null
}

/** A key command; [editsText] when it changes the text rather than only the selection. */
enum class KeyCommand(val editsText: Boolean) {
    LEFT_CHAR(false),
    RIGHT_CHAR(false),
    LINE_START(false),
    LINE_END(false),
    SELECT_ALL(false),
    DELETE_PREV_CHAR(true),
    DELETE_NEXT_CHAR(true),
}

/** Maps a key event to a command. */
fun interface KeyMapping {
    fun map(event: KeyEvent): KeyCommand?

    companion object {
        /** The platform keys: arrows, home/end, delete, forward delete, ctrl+A. */
        val Default = KeyMapping { event ->
            when {
                event.isCtrlPressed && event.keyCode == KeyEvent.KEYCODE_A -> KeyCommand.SELECT_ALL
                event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT -> KeyCommand.LEFT_CHAR
                event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT -> KeyCommand.RIGHT_CHAR
                event.keyCode == KeyEvent.KEYCODE_MOVE_HOME -> KeyCommand.LINE_START
                event.keyCode == KeyEvent.KEYCODE_MOVE_END -> KeyCommand.LINE_END
                event.keyCode == KeyEvent.KEYCODE_DEL -> KeyCommand.DELETE_PREV_CHAR
                event.keyCode == KeyEvent.KEYCODE_FORWARD_DEL -> KeyCommand.DELETE_NEXT_CHAR
                else -> null
            }
        }
    }
}

/** The field's layout as the key input sees it. */
class TextFieldState {
    var layout: Any? = null

    fun layoutResult(): Any? = layout
}

/** Undo history; [forceNextSnapshot] makes the next change its own undo step. */
class UndoManager {
    var forceNextSnapshot: Boolean = false
}

class TextFieldKeyHandler(
    var value: EditorValue,
    @JvmField val editable: Boolean,
    @JvmField val onValueChange: (EditorValue) -> Unit,
    @JvmField val keyMapping: KeyMapping = KeyMapping.Default,
    @JvmField val undoManager: UndoManager? = null,
) {
    @JvmField val deadKeyCombiner = DeadKeyCombiner()
    @JvmField val selectionState = SelectionState()
    @JvmField val fieldState = TextFieldState()
    @JvmField val offsetMapping: Any? = null

    /** Applies the edit commands in order and reports the new value. */
    fun applyCommands(commands: List<EditCommand>) {
        var next = value
        for (command in commands) next = command.applyTo(next)
        value = next
        onValueChange(next)
    }
}
