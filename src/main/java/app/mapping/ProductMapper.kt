package app.mapping

import app.compose.toClickAction

/** Click helpers of the composables. */
object ProductMapper {
    /** [onClick] behind the shared one-second click gate (app.compose.toClickAction). */
    @JvmStatic
    fun asClickHandler(onClick: () -> Unit): () -> Unit {
        val gated = toClickAction(onClick)
        return { gated() }
    }
}
