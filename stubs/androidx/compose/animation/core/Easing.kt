// Stands in for Jetpack Compose animation core (androidx.compose.animation.core): Easing, the curve
// an animation spec maps its time fraction through, and LinearEasing (the fraction as it is).
package androidx.compose.animation.core

fun interface Easing {
    fun transform(fraction: Float): Float
}

val LinearEasing: Easing = Easing { fraction -> fraction }
