// Stands in for Jetpack Compose (androidx.compose.ui.draw): the drawing modifiers. Nothing is drawn
// here, so they keep the modifier as it is.
package androidx.compose.ui.draw

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

fun Modifier.clipToBounds(): Modifier = this

fun Modifier.drawWithContent(onDraw: ContentDrawScope.() -> Unit): Modifier = this

fun Modifier.paint(
    painter: Painter,
    sizeToIntrinsics: Boolean = true,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Inside,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
): Modifier = this
