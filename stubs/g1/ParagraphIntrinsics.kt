// Stands in for Jetpack Compose's AndroidParagraphIntrinsics under the obfuscated name g1.c_2: e is its
// font family resolver (a c1.p_2), j_2 the head of the typefaces it resolved that may still change
// (TypefaceDirtyTracker, made by Me.g_2(result, next)).
@file:Suppress("ClassName")

package g1

import androidx.compose.runtime.State

class c_2(@JvmField val e: Any?) {
    @JvmField
    var j_2: TypefaceDirtyTracker? = null
}

/** TypefaceDirtyTrackerLinkedList: a resolve result that may still change, and the one before it. */
class TypefaceDirtyTracker(private val resolveResult: State<Any>, @JvmField val next: TypefaceDirtyTracker?) {
    /** The typeface the result held when it was tracked. */
    @JvmField
    val d: Any = resolveResult.value
}
