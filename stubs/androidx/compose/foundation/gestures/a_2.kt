// Stands in for Compose foundation's DefaultScrollMotionDurationScale (Scrollable.kt) under its obfuscated
// name androidx.compose.foundation.gestures.a_2.b: a motion duration scale of 1.
@file:Suppress("ClassName")

package androidx.compose.foundation.gestures

object a_2 {
    @JvmField
    val b: motion.MotionScale = object : motion.MotionScale {
        override val scaleFactor: Float get() = 1f
    }
}
