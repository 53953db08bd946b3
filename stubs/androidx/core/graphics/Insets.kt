// Stand-in for androidx.core.graphics: Insets and PathParser.
package androidx.core.graphics

import android.graphics.Path

class Insets private constructor(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int) {
    fun toPlatformInsets(): android.graphics.Insets = android.graphics.Insets.of(left, top, right, bottom)
    override fun equals(other: Any?) = other is Insets && other.left == left && other.top == top && other.right == right && other.bottom == bottom
    override fun hashCode() = ((left * 31 + top) * 31 + right) * 31 + bottom
    override fun toString() = "Insets{left=$left, top=$top, right=$right, bottom=$bottom}"

    companion object {
        @JvmField val NONE = Insets(0, 0, 0, 0)
        @JvmStatic fun of(left: Int, top: Int, right: Int, bottom: Int) =
            if (left == 0 && top == 0 && right == 0 && bottom == 0) NONE else Insets(left, top, right, bottom)
        @JvmStatic fun toCompatInsets(insets: android.graphics.Insets) = of(insets.left, insets.top, insets.right, insets.bottom)
        /** toCompatInsets under its obfuscated name (I1.d_2.c). */
        @JvmStatic fun c(insets: android.graphics.Insets) = toCompatInsets(insets)
        @JvmStatic fun max(a: Insets, b: Insets) = of(maxOf(a.left, b.left), maxOf(a.top, b.top), maxOf(a.right, b.right), maxOf(a.bottom, b.bottom))
        /** of(left, top, right, bottom) under its obfuscated name (I1.d_2.b). */
        @JvmStatic fun b(left: Int, top: Int, right: Int, bottom: Int) = of(left, top, right, bottom)
        /** NONE under its obfuscated name (I1.d_2.e). */
        @JvmField val e = NONE
    }

    // ---- obfuscated names of the sides (I1.d_2: a left, b top, c right, d bottom) ----
    val a: Int get() = left
    val b: Int get() = top
    val c: Int get() = right
    val d: Int get() = bottom
}

/** Path data ("M0,0 L1,1 ...") turned into nodes and back into a Path by the platform's parser. */
object PathParser {
    class PathDataNode internal constructor(internal val pathData: String) {
        companion object {
            @JvmStatic
            fun nodesToPath(nodes: Array<PathDataNode>, path: Path) {
                for (n in nodes) path.addPath(android.util.PathParser.createPathFromPathData(n.pathData))
            }
        }
    }

    @JvmStatic fun createNodesFromPathData(pathData: String): Array<PathDataNode> = arrayOf(PathDataNode(pathData))
    @JvmStatic fun createPathFromPathData(pathData: String): Path = android.util.PathParser.createPathFromPathData(pathData)
}
