// Stands in for Material3's Scaffold internals under their obfuscated names: I1_2 ScaffoldLayoutContent
// (the subcompose slots), H1_2 (a the FAB spacing in dp, b ScaffoldLayout), E1_2 the placement block
// of the Scaffold measure, F1_2 the bottom-bar wrapper. As with the Scaffold stand-in, ScaffoldLayout
// records the slots as nodes and runs them once (the content with zero padding): nothing is measured,
// and the placement block places the measured pieces only when a layout stand-in runs it.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package X

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.Dp

enum class I1_2 { TopBar, MainContent, Snackbar, Fab, BottomBar }

object H1_2 {
    /** FabSpacing: the FAB's distance from the edges and the bottom bar. */
    @JvmField
    val a: Float = 16f

    /** ScaffoldLayout(fabPosition, topBar, content, snackbar, fab, contentWindowInsets, bottomBar) */
    @JvmStatic
    fun b(
        fabPosition: Int,
        topBar: Function2<*, *, *>,
        content: Any?,
        snackbar: Function2<*, *, *>,
        fab: Function2<*, *, *>,
        contentWindowInsets: Y.z_2,
        bottomBar: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
    ) {
        fun run(slot: Function2<*, *, *>) { (slot as Function2<Any?, Any?, Any?>).invoke(composer, 0) }
        emitNode("ScaffoldLayout") {
            emitNode("TopBar") { run(topBar) }
            emitNode("Content") { (content as Function3<Any?, Any?, Any?, Any?>).invoke(PaddingValues(Dp(0f)), composer, 0) }
            emitNode("BottomBar") { run(bottomBar) }
            emitNode("Snackbar") { run(snackbar) }
            emitNode("Fab") { run(fab) }
        }
    }
}

/**
 * The placement block of the Scaffold measure: the body and the top bars at the top, the snackbars
 * centred above [snackbarOffsetFromBottom], the bottom bars at the bottom, the FAB at its placement.
 */
class E1_2(
    private val bodyPlaceables: List<L0.X_2>,
    private val topBarPlaceables: List<L0.X_2>,
    private val snackbarPlaceables: List<L0.X_2>,
    private val bottomBarPlaceables: List<L0.X_2>,
    private val fabPlacement: G3.e_2?,
    private val layoutWidth: Int,
    private val snackbarWidth: Int,
    private val insets: F.u0_2,
    private val scope: L0.f0_2,
    private val layoutHeight: Int,
    private val snackbarOffsetFromBottom: Int,
    private val bottomBarHeight: Int?,
    private val fabPlaceables: List<L0.X_2>,
    private val fabOffsetFromBottom: Int?,
) : Function1<Any?, Unit> {
    override fun invoke(placementScope: Any?) {
        val placement = placementScope as L0.W_2
        bodyPlaceables.forEach { L0.W_2.g(placement, it, 0, 0) }
        topBarPlaceables.forEach { L0.W_2.g(placement, it, 0, 0) }
        val snackbarLeft = (layoutWidth - snackbarWidth) / 2 + insets.a(scope, scope.layoutDirection)
        snackbarPlaceables.forEach { L0.W_2.g(placement, it, snackbarLeft, layoutHeight - snackbarOffsetFromBottom) }
        bottomBarPlaceables.forEach { L0.W_2.g(placement, it, 0, layoutHeight - (bottomBarHeight ?: 0)) }
        if (fabPlacement != null) {
            fabPlaceables.forEach { L0.W_2.g(placement, it, fabPlacement.a, layoutHeight - (fabOffsetFromBottom ?: 0)) }
        }
    }
}

/** The bottom-bar wrapper: runs the bottom bar's content (the FAB placement is not handed on here). */
class F1_2(private val bottomBar: Function2<*, *, *>, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (bottomBar as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}
