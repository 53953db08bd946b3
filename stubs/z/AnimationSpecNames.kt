// Stands in for Jetpack Compose animation core's AnimationSpec<T> (androidx.compose.animation.core)
// under its obfuscated name z.l_2: the spec a swipe animates with (C_2, FiniteAnimationSpec, is one).
@file:Suppress("ClassName")

package z

interface l_2<T>
