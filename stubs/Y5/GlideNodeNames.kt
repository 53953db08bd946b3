// Stands in for Glide's Compose integration internals (com.bumptech.glide.integration.compose) under
// the obfuscated package Y5: y_2 the GlideNode (B first load after a request, u the transition
// factory and G the transition built from it, y_3/z the loading/failure placeholders' painters, A the
// painter drawn, C its size, E whether the size is fixed, R0 takes the new painter), f_2
// Transition.Factory (b DoNotTransition.Factory, c DoNotTransition), w_2 the transition coroutine,
// E_2 RequestState (C_2 Loading, B_2 Failure, D_2 Success with its data source), s_2 the
// painter to draw (r_2 a given painter, q_2 a drawable's).
@file:Suppress("ClassName")

package Y5

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.painter.Painter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class y_2 {
    @JvmField var B: Boolean = false
    @JvmField var u: f_2 = f_2.b
    @JvmField var G: Any? = f_2.c
    @JvmField var y_3: Painter? = null
    @JvmField var z: Painter? = null
    @JvmField var A: Painter? = null
    @JvmField var C: Any? = null
    @JvmField var E: Boolean = false

    /** The painter the node draws next. */
    var current: s_2? = null
        private set

    fun R0(painter: s_2) {
        current = painter
    }
}

interface f_2 {
    fun build(): Any?

    companion object {
        /** DoNotTransition: draws the new painter as it is. */
        @JvmField
        val c: Any = "DoNotTransition"

        /** DoNotTransition.Factory */
        @JvmField
        val b: f_2 = object : f_2 {
            override fun build(): Any? = c
        }
    }
}

/** The transition of [node] to its new painter: no frames run here, so it ends at once and the node is redrawn. */
@Suppress("UNUSED_PARAMETER")
fun w_2(node: y_2, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    node.G = f_2.c
    N0.f_2.n(node)
}

sealed class E_2

object C_2 : E_2()

object B_2 : E_2()

class D_2(@JvmField val dataSource: a6.a_2) : E_2()

abstract class s_2 {
    abstract fun b(): Painter?
}

class r_2(private val painter: Painter) : s_2() {
    override fun b(): Painter? = painter
}

class q_2(private val drawable: Drawable?) : s_2() {
    override fun b(): Painter? = drawable?.let { DrawablePainter(it) }
}

/** A drawable as a painter (Glide's DrawablePainter); nothing is drawn here. */
class DrawablePainter(@JvmField val drawable: Drawable) : Painter() {
    override fun toString(): String = "Painter($drawable)"
}
