// Stands in for Jetpack Compose's DensityImpl (androidx.compose.ui.unit) under the obfuscated name k1.d_2: a density and font scale.
@file:Suppress("ClassName")

package k1

class d_2(override val density: Float, override val fontScale: Float) : androidx.compose.ui.unit.Density
