package widget

/** A button as its click semantics describe it: [label] is the click action's label. */
class ButtonModel(val label: String?)
