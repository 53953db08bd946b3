/*
 * Carries the button state to show now and an optional state to switch to afterwards.
 */
package app.shop.productcard

import app.ui.button.ButtonState

data class ButtonStatusPayload(
    val status: ButtonState,
    val nextStatus: ButtonState?,
)
