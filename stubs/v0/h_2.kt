// Stands in for Jetpack Compose's AndroidPathEffect (androidx.compose.ui.graphics) under the obfuscated
// name v0.h_2: a path effect backed by the platform's android.graphics.PathEffect (a).
@file:Suppress("ClassName")

package v0

class h_2(@JvmField val a: android.graphics.PathEffect)
