// Stand-in for Compose's TextFieldSelectionManager and its context-menu pieces (foundation.text.selection)
// under the names app.lambda's menu lambda uses: the field value, the editable flag and the clipboard;
// the menu's actions hand on to callbacks a caller sets.
package app.lambda

import androidx.compose.ui.text.AnnotatedString

/** TextFieldValue: the text and its selection packed as a TextRange (start high, end low). */
class FieldValue(@JvmField val text: AnnotatedString, @JvmField val selection: Long)

/** A flag a composition reads. */
class EditableFlag(@JvmField var value: Any?)

class SelectionManager(
    @JvmField val transformation: Any?,
    @JvmField val editable: EditableFlag,
    @JvmField val clipboard: Any?,
    private val valueOf: () -> FieldValue,
) {
    @JvmField var onCut: () -> Unit = {}
    @JvmField var onCopy: () -> Unit = {}
    @JvmField var onPaste: () -> Unit = {}
    @JvmField var onSelectAll: () -> Unit = {}

    fun value(): FieldValue = valueOf()
}

/** The label of a menu item (kind 7: the item's name). */
class LabeledItem(@JvmField val kind: Int, @JvmField val item: Any?) : () -> String {
    override fun invoke(): String = item.toString()
}

/** A menu item's action: 0 cut, 1 copy, 2 paste, 3 select all; the menu closes after it. */
class MenuAction(@JvmField val state: contextmenu.MenuState, @JvmField val manager: SelectionManager, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> manager.onCut()
            1 -> manager.onCopy()
            2 -> manager.onPaste()
            else -> manager.onSelectAll()
        }
        state.close()
    }
}

/** ScrollableState as the animated scroll lambda uses it. */
interface ScrollTarget {
    fun scrollBy(delta: Float): Float
}
