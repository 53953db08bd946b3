// Stands in for Jetpack Compose's DrawTransform (androidx.compose.ui.graphics.drawscope) under the
// obfuscated name ub.f_2: a is clipRect(left, top, right, bottom, clipOp) on the draw context's canvas.
@file:Suppress("ClassName")

package ub

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawContext

class f_2(private val context: DrawContext) {
    fun a(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        context.canvas.clipRect(Rect(left, top, right, bottom), if (clipOp == 0) ClipOp.Difference else ClipOp.Intersect)
    }
}
