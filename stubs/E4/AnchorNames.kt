// Stands in for Compose Material's swipeable helpers (androidx.compose.material.SwipeableKt) under the
// obfuscated name E4.f_2: b is getOffset, the anchor (a map key) whose state is [state].
@file:Suppress("ClassName")

package E4

object f_2 {
    @JvmStatic
    fun b(state: Any?, anchors: Map<Float, *>): Float? = anchors.entries.firstOrNull { it.value == state }?.key
}
