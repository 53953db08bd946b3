// Stands in for Jetpack Compose Material's pull-to-refresh under the obfuscated package V: m_2 is
// PullRefreshState (onPull, onRelease), h_2 the function reference the code builds to one of its
// members, j(onPull, onRelease, enabled) the nested-scroll connection that hands pulls to them.
@file:Suppress("ClassName")

package V

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

open class m_2 {
    var position: Float = 0f
        private set

    /** Adds the pull to the position; returns the amount consumed. */
    open fun onPull(pullDelta: Float): Float {
        val newPosition = (position + pullDelta).coerceAtLeast(0f)
        val consumed = newPosition - position
        position = newPosition
        return consumed
    }

    /** Ends the pull; returns the velocity consumed (none while not pulled). */
    open fun onRelease(velocity: Float): Float {
        val consumed = if (position > 0f) velocity else 0f
        position = 0f
        return consumed
    }
}

/** A bound reference to one of m_2's (Float) -> Float members, kind 4 being onRelease. */
open class h_2(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int
) : Function1<Float, Float> {
    private val state = receiver as m_2
    private val release = name == "onRelease"

    override fun invoke(p1: Float): Float = if (release) state.onRelease(p1) else state.onPull(p1)
}

/** The nested-scroll connection that passes pulls and releases on while enabled. */
class PullRefreshConnection(
    val onPull: (Float) -> Float,
    val onRelease: (Float) -> Float,
    val enabled: Boolean,
) : NestedScrollConnection

fun j(onPull: Function1<Float, Float>, onRelease: Function1<Float, Float>, enabled: Boolean): NestedScrollConnection =
    PullRefreshConnection(onPull, onRelease, enabled)
