// Stands in for Jetpack Compose animation core (androidx.compose.animation.core): spring(), the
// default spring animation spec; no animation runs here, so the spec carries nothing.
package androidx.compose.animation.core

class SpringSpec<T>

fun <T> spring(): SpringSpec<T> = SpringSpec()
