// Stands in for Jetpack Compose's Orientation (androidx.compose.foundation.gestures) under the
// obfuscated name C.e0_2.
@file:Suppress("ClassName")

package C

enum class e0_2 { Vertical, Horizontal }
