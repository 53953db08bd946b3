// Stands in for Jetpack Compose's FocusDirection (androidx.compose.ui.focus) boxed under its R8 name
// t0.d_2: a is the direction's value (as app.events.ValueSelector hands it to a focus target).
@file:Suppress("ClassName")

package t0

class d_2(@JvmField val a: Int)
