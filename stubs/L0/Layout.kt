// Stands in for Jetpack Compose (androidx.compose.ui.layout), obfuscated: L0.j is ContentScale,
// L0.i_2 holds its constants, L_2/M_2/N_2 are MeasurePolicy/MeasureResult/MeasureScope, b0_2.a Layout.
package L0

import androidx.compose.ui.layout.ContentScale

typealias j = ContentScale

object i_2 {
    @JvmField val a: ContentScale = ContentScale.Fit
    @JvmField val b: ContentScale = ContentScale.Crop
    @JvmField val c: ContentScale = ContentScale.FillWidth
    @JvmField val d: ContentScale = ContentScale.FillHeight
    @JvmField val e: ContentScale = ContentScale.Inside
    @JvmField val f: ContentScale = ContentScale.None
    @JvmField val g: ContentScale = ContentScale.FillBounds
}

/** MeasureResult (obfuscated). */
interface M_2

/** MeasureScope (obfuscated); D is layout(width, height, placementBlock). */
interface N_2 {
    val layoutDirection: androidx.compose.ui.unit.LayoutDirection
        get() = androidx.compose.ui.unit.LayoutDirection.Ltr

    companion object {
        /** layout(width, height) { placement }: no placement runs here; the size is kept. */
        @JvmStatic
        fun D(scope: N_2, width: Int, height: Int, placementBlock: Function1<*, *>): M_2 = SizedResult(width, height)
    }
}

/** The result layout(width, height) hands back. */
class SizedResult(@JvmField val width: Int, @JvmField val height: Int) : M_2

/** MeasurePolicy (obfuscated): b is measure(scope, measurables, constraints). */
interface L_2 {
    fun b(scope: N_2, list: List<*>, constraints: Long): M_2
}

/** LayoutKt (obfuscated): a is Layout(modifier, content, measurePolicy); it records a node and runs the content. */
object b0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: o0.p_2, content: Function2<*, *, *>, measurePolicy: L_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        androidx.compose.ui.node.emitNode("Layout", modifier) {
            unchecked<Function2<Any?, Any?, Any?>>(content).invoke(composer, 0)
        }
    }

    /** A cast without Kotlin's function-arity check, which counts a composable lambda as a Function0. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unchecked(value: Any?): T = value as T
}
