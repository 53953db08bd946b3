// Stands in for Compose UI graphics' vector path nodes (androidx.compose.ui.graphics.vector.PathNode)
// under the obfuscated names a path builder uses: j Close (its c the single instance), m_2 LineTo,
// n_2 MoveTo, u_2 RelativeLineTo, x_2 RelativeReflectiveCurveTo, s_2 RelativeCurveTo.
@file:Suppress("ClassName")

package B0

class j private constructor() {
    override fun toString(): String = "Close"

    companion object {
        @JvmField
        val c = j()
    }
}

data class m_2(val x: Float, val y: Float)

data class n_2(val x: Float, val y: Float)

data class u_2(val dx: Float, val dy: Float)

data class x_2(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float)

data class s_2(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float, val dx3: Float, val dy3: Float)
