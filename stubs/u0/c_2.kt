// Stands in for Jetpack Compose's Rect (androidx.compose.ui.geometry) under its R8 name u0.c_2: the
// left, top, right and bottom edges (a, b, c, d), as a focus request is handed the previously
// focused bounds.
@file:Suppress("ClassName")

package u0

class c_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
