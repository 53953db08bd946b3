// Stands in for ConstraintLayout for Compose (androidx.constraintlayout.compose): the layout records
// a node and runs its content; references and constraints are kept as values and never solved.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.Dp

class ConstrainedLayoutReference(val id: Any) {
    /** The id under its obfuscated names (field a, getter a()). */
    @JvmField val a: Any = id
    fun a(): Any = id

    val top = HorizontalAnchor(this, "top")
    val bottom = HorizontalAnchor(this, "bottom")
    val baseline = HorizontalAnchor(this, "baseline")
    val start = VerticalAnchor(this, "start")
    val end = VerticalAnchor(this, "end")
    val absoluteLeft = VerticalAnchor(this, "left")
    val absoluteRight = VerticalAnchor(this, "right")

    /** The anchors under their obfuscated names: c start, d top, e end, f bottom. */
    @JvmField val c = start
    @JvmField val d = top
    @JvmField val e = end
    @JvmField val f = bottom
}

class HorizontalAnchor(val ref: Any, val side: String)
class VerticalAnchor(val ref: Any, val side: String)

class HorizontalAnchorable(val side: String) {
    fun linkTo(anchor: HorizontalAnchor, margin: Dp = Dp(0f), goneMargin: Dp = Dp(0f)) {}
    /** To a barrier or guideline (q1.c_2). */
    fun linkTo(anchor: q1.c_2, margin: Dp = Dp(0f), goneMargin: Dp = Dp(0f)) {}
}

class VerticalAnchorable(val side: String) {
    fun linkTo(anchor: VerticalAnchor, margin: Dp = Dp(0f), goneMargin: Dp = Dp(0f)) {}
    /** To a barrier or guideline (q1.d_2). */
    fun linkTo(anchor: q1.d_2, margin: Dp = Dp(0f), goneMargin: Dp = Dp(0f)) {}
}

interface Dimension {
    interface Coercible : Dimension
    interface MinCoercible : Dimension
    interface MaxCoercible : Dimension

    private class Named(val name: String) : Coercible, MinCoercible, MaxCoercible {
        override fun toString() = name
    }

    companion object {
        val fillToConstraints: Dimension.MaxCoercible = Named("fillToConstraints")
        val wrapContent: Dimension.Coercible = Named("wrapContent")
        val matchParent: Dimension = Named("matchParent")
        val preferredWrapContent: Dimension.Coercible = Named("preferredWrapContent")
        fun value(dp: Dp): Dimension = Named("value($dp)")
        fun percent(percent: Float): Dimension = Named("percent($percent)")
        fun ratio(ratio: String): Dimension = Named("ratio($ratio)")
    }
}

enum class Visibility { Visible, Invisible, Gone }

class ConstrainScope(val id: Any) {
    val parent = ConstrainedLayoutReference("parent")
    val top = HorizontalAnchorable("top")
    val bottom = HorizontalAnchorable("bottom")
    val baseline = HorizontalAnchorable("baseline")
    val start = VerticalAnchorable("start")
    val end = VerticalAnchorable("end")
    val absoluteLeft = VerticalAnchorable("left")
    val absoluteRight = VerticalAnchorable("right")
    var width: Dimension = Dimension.wrapContent
    var height: Dimension = Dimension.wrapContent
    var visibility: Visibility = Visibility.Visible
    var horizontalBias: Float = 0.5f
    var verticalBias: Float = 0.5f
    var alpha: Float = 1f

    fun linkTo(
        start: VerticalAnchor? = null, top: HorizontalAnchor? = null, end: VerticalAnchor? = null, bottom: HorizontalAnchor? = null,
        startMargin: Dp = Dp(0f), topMargin: Dp = Dp(0f), endMargin: Dp = Dp(0f), bottomMargin: Dp = Dp(0f),
        horizontalBias: Float = 0.5f, verticalBias: Float = 0.5f
    ) {}

    fun centerTo(other: ConstrainedLayoutReference) {}
    fun centerHorizontallyTo(other: ConstrainedLayoutReference, bias: Float = 0.5f) {}
    fun centerVerticallyTo(other: ConstrainedLayoutReference, bias: Float = 0.5f) {}

    /** The members under their obfuscated names (q1.a_2): c parent, d start, e top, f end, g bottom. */
    @JvmField val c = parent
    @JvmField val d = start
    @JvmField val e = top
    @JvmField val f = end
    @JvmField val g = bottom

    /** The width and height setters under their obfuscated names (q1.a_2): c(width), b(height). */
    fun c(width: Dimension) { this.width = width }
    fun b(height: Dimension) { this.height = height }

    /** linkTo(start, end, ...): horizontally between two anchors */
    fun linkTo(
        start: VerticalAnchor, end: VerticalAnchor, startMargin: Dp = Dp(0f), endMargin: Dp = Dp(0f),
        startGoneMargin: Dp = Dp(0f), endGoneMargin: Dp = Dp(0f), bias: Float = 0.5f
    ) {
        this.start.linkTo(start, startMargin, startGoneMargin)
        this.end.linkTo(end, endMargin, endGoneMargin)
        horizontalBias = bias
    }
}

open class ConstraintLayoutScope {
    private var next = 0

    /** helpersHashCode (obfuscated b): changes when the helpers change. */
    @JvmField
    var b: Int = 0

    /** The next helper id (obfuscated d), taken by barriers and guidelines. */
    @JvmField
    var d: Int = 1000

    private val containers = HashMap<Any, u1.f_2>()

    /** containerObject (obfuscated a): the constraint object kept for a reference's id. */
    fun a(ref: ConstrainedLayoutReference): u1.f_2 = containers.getOrPut(ref.id) { u1.f_2(CharArray(0)) }

    /** updateHelpersHashCode (obfuscated f). */
    fun f(value: Int) {
        b = (b * 1009 + value) % 1000000007
    }

    /** reset (obfuscated e): references are handed out from the first again. */
    fun e() {
        next = 0
    }

    /** createRefs (obfuscated d) */
    fun d(): ConstrainedLayoutReferences = createRefs()

    /** createRef (obfuscated c) */
    fun c(): ConstrainedLayoutReference = createRef()

    fun createRef(): ConstrainedLayoutReference = ConstrainedLayoutReference(next++)

    fun createRefs(): ConstrainedLayoutReferences = ConstrainedLayoutReferences(this)

    /** helpersHashCode and reset under the tree's readable names (constraints.ConstraintScope). */
    val version: Int get() = b
    fun reset() = e()

    /** Runs the constraint block against a scope (so its code runs) and keeps the modifier. */
    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier {
        ConstrainScope(ref.id).constrainBlock()
        return this
    }

    companion object {
        /** constrainAs under its obfuscated static name (h_2.b): runs the block on the reference's scope. */
        @JvmStatic
        fun b(modifier: Modifier, ref: ConstrainedLayoutReference, constrainBlock: Function1<*, *>): Modifier {
            @Suppress("UNCHECKED_CAST")
            (constrainBlock as (ConstrainScope) -> Unit).invoke(ConstrainScope(ref.id))
            return modifier
        }

        /** constrainAs under the tree's readable static name (constraints.ConstraintScope.constrainAs). */
        fun constrainAs(modifier: Modifier, ref: ConstrainedLayoutReference, constrainBlock: Function1<*, *>): Modifier =
            b(modifier, ref, constrainBlock)
    }
}

class ConstrainedLayoutReferences(val scope: ConstraintLayoutScope) {
    /** The scope the references come from (obfuscated a). */
    val a: ConstraintLayoutScope get() = scope

    operator fun component1() = scope.createRef()
    operator fun component2() = scope.createRef()
    operator fun component3() = scope.createRef()
    operator fun component4() = scope.createRef()
    operator fun component5() = scope.createRef()
    operator fun component6() = scope.createRef()
    operator fun component7() = scope.createRef()
    operator fun component8() = scope.createRef()
    operator fun component9() = scope.createRef()
    operator fun component10() = scope.createRef()
    operator fun component11() = scope.createRef()
    operator fun component12() = scope.createRef()
    operator fun component13() = scope.createRef()
    operator fun component14() = scope.createRef()
    operator fun component15() = scope.createRef()
    operator fun component16() = scope.createRef()
}

@Composable
fun ConstraintLayout(
    modifier: Modifier = Modifier,
    optimizationLevel: Int = 257,
    animateChangesSpec: Any? = null,
    finishedAnimationListener: (() -> Unit)? = null,
    content: @Composable ConstraintLayoutScope.() -> Unit
) {
    emitNode("ConstraintLayout", modifier) { ConstraintLayoutScope().content() }
}
