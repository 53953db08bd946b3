// Stands in for Jetpack Compose (androidx.compose.ui.text.font) under the obfuscated name c1.z_2:
// FontWeight's companion (f is Bold).
@file:Suppress("ClassName")

package c1

import androidx.compose.ui.text.font.FontWeight

object z_2 {
    @JvmField
    val f: FontWeight = FontWeight.Bold
}
