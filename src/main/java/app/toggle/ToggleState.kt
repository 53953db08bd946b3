package app.toggle

import androidx.compose.runtime.MutableState

/** A toggle's checked state, flipped on each tap (app.functions.SwitchFunction0 kind 26). */
class ToggleState(val checked: MutableState<Boolean>)
