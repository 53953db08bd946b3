// Stands in for Jetpack Compose (androidx.compose.foundation.layout), obfuscated: a_2 holds the
// padding functions, c_2 the size functions, b_2.a is BoxScopeInstance. They change no layout here,
// so each returns the modifier it was given (whatever the decompiled argument order).
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** The modifier among a decompiled call's arguments (the empty modifier if none). */
internal fun modifierIn(args: Array<out Any?>): o0.p_2 {
    for (a in args) if (a is o0.p_2) return a
    return o0.p_2.Companion
}

object a_2 {
    /** PaddingValues(start, top, end, bottom) with the default mask */
    @JvmStatic
    fun c(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
        PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))

    /** aspectRatio */
    @JvmStatic
    fun d(vararg args: Any?): o0.p_2 = modifierIn(args)

    /** calculateStartPadding */
    @JvmStatic
    fun e(padding: PaddingValues, direction: LayoutDirection): Float = padding.start.value

    /** calculateEndPadding */
    @JvmStatic
    fun f(padding: PaddingValues, direction: LayoutDirection): Float = padding.end.value

    /** padding(all) */
    @JvmStatic
    fun j(vararg args: Any?): o0.p_2 = modifierIn(args)

    /** padding(PaddingValues) */
    @JvmStatic
    fun k(vararg args: Any?): o0.p_2 = modifierIn(args)

    /** padding(horizontal, vertical) with defaults */
    @JvmStatic
    fun l(vararg args: Any?): o0.p_2 = modifierIn(args)

    /** padding(start, top, end, bottom) */
    @JvmStatic
    fun m(vararg args: Any?): o0.p_2 = modifierIn(args)

    /** padding(start, top, end, bottom) with defaults */
    @JvmStatic
    fun n(vararg args: Any?): o0.p_2 = modifierIn(args)
}

object c_2 {
    /** FillWholeMaxSize */
    @JvmField
    val c: o0.p_2 = androidx.compose.ui.InertModifier("FillMaxSize")

    /** FillWholeMaxWidth */
    @JvmField
    val b: o0.p_2 = androidx.compose.ui.InertModifier("FillMaxWidth")

    /** defaultMinSize */
    @JvmStatic fun a(vararg args: Any?): o0.p_2 = modifierIn(args)
    /** fillMaxWidth(fraction) */
    @JvmStatic fun b(vararg args: Any?): o0.p_2 = modifierIn(args)
    /** fillMaxSize(fraction) / height */
    @JvmStatic fun c(vararg args: Any?): o0.p_2 = modifierIn(args)
    /** heightIn with defaults */
    @JvmStatic fun f(vararg args: Any?): o0.p_2 = modifierIn(args)
    /** size */
    @JvmStatic fun i(vararg args: Any?): o0.p_2 = modifierIn(args)
    /** width */
    @JvmStatic fun l(vararg args: Any?): o0.p_2 = modifierIn(args)
    /** wrapContentHeight */
    @JvmStatic fun n(vararg args: Any?): o0.p_2 = modifierIn(args)
    /** wrapContentSize with defaults */
    @JvmStatic fun o(vararg args: Any?): o0.p_2 = modifierIn(args)
}

object b_2 {
    @JvmField
    val a: BoxScope = BoxScopeInstance
}

/** Row's verticalAlignment element */
class VerticalAlignElement(val alignment: Any?) : o0.p_2.Element
