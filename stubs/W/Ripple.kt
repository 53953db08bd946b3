// Stands in for Compose material's ripple state layer (androidx.compose.material.ripple) under its
// obfuscated package W: h_2 RippleAlpha (a dragged, b focused, c hovered, d pressed), u_2.a the
// default state-layer tween (15 ms, linear), B_2 the coroutine that fades the state layer (the
// animatable a TabLayoutMediator built with (bounded, rippleAlpha) keeps in target) to a target
// alpha, C_2 the one that fades it out to 0. The fade settles at once (no animation runs here).
@file:Suppress("ClassName")

package W

import app.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class h_2(
    @JvmField val a: Float,
    @JvmField val b: Float,
    @JvmField val c: Float,
    @JvmField val d: Float,
)

object u_2 {
    @JvmField
    val a: z.o0_2 = z.o0_2(15, z.B_2.d, 2)
}

class B_2(
    private val stateLayer: TabLayoutMediator,
    private val targetAlpha: Float,
    private val spec: z.o0_2,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (stateLayer.target as z.d_2).animateTo(targetAlpha, spec)
    }
}

class C_2(
    private val stateLayer: TabLayoutMediator,
    private val spec: z.o0_2,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (stateLayer.target as z.d_2).animateTo(0.0f, spec)
    }
}
