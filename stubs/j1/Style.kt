// Stands in for Jetpack Compose (androidx.compose.ui.text.style) under the obfuscated package j1:
// k_2(value) is TextAlign(value), l_2.d TextDecoration.None.
@file:Suppress("ClassName", "FunctionName")

package j1

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

fun k_2(value: Int): TextAlign = TextAlign(value)

object l_2 {
    @JvmField
    val d: TextDecoration = TextDecoration.None
}
