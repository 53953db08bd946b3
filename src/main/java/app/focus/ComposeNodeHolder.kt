package app.focus

/** A focus owner: its root target, the focused target (if any) and what runs when focus is cleared. */
class ComposeNodeHolder(val rootTarget: TargetNode, val onCleared: () -> Unit) {
    var focusedTarget: TargetNode? = null
}
