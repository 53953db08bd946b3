package app.actions

/** A click's action (app.functions.SwitchFunction0 kind 18 runs it). */
class ClickAction(val onClick: () -> Unit)
