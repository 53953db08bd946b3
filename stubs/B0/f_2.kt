// Stands in for Jetpack Compose's ImageVector (androidx.compose.ui.graphics.vector) under the
// obfuscated name B0.f_2.
@file:Suppress("ClassName")

package B0

typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
