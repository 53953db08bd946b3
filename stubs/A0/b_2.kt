// Stands in for Jetpack Compose (androidx.compose.ui.graphics.painter.ColorPainter) under its
// obfuscated name A0.b_2 (the decompiled code builds it from the packed colour value).
@file:Suppress("ClassName")

package A0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter

fun b_2(color: Long): ColorPainter = ColorPainter(Color(color))
