// Stands in for Jetpack Compose's Painter (androidx.compose.ui.graphics.painter.Painter) under its
// obfuscated name A0.c_2.
@file:Suppress("ClassName")

package A0

typealias c_2 = androidx.compose.ui.graphics.painter.Painter
