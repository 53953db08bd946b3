// Stands in for Jetpack Compose's DrawScope (androidx.compose.ui.graphics.drawscope.DrawScope) under the
// obfuscated name x0.d_2. Members called by obfuscated names live beside their callers
// (stubs/app/ui/effects/DrawNames.kt).
@file:Suppress("ClassName")

package x0

typealias d_2 = androidx.compose.ui.graphics.drawscope.DrawScope
