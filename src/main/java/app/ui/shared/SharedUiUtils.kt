@file:JvmName("SharedUiUtilsKt")
@file:JvmMultifileClass

package app.ui.shared

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.button.ButtonState

/**
 * The status button (app.ui.util.ActionButton) in the compiled form the restart lambdas call
 * (text, modifier, click action, button state, composer, changed mask); the composer and mask are
 * not needed.
 */
@Suppress("UNCHECKED_CAST")
fun ActionButton(text: String, modifier: Modifier, action: Function0<*>, status: MutableState<*>, composer: Composer?, changed: Int) =
    app.ui.util.ActionButton(text, modifier, { action.invoke() }, status as MutableState<ButtonState>)

/** [value].sp as the packed TextUnit (unit type Sp in bits 32-39, the float value in the low 32 bits). */
fun packInt(value: Int): Long = packFloatToLong(value.toFloat(), 0x100000000L)
