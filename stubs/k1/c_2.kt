// Stands in for Jetpack Compose (androidx.compose.ui.unit.Density) under its obfuscated name k1.c_2.
@file:Suppress("ClassName")

package k1

typealias c_2 = androidx.compose.ui.unit.Density
