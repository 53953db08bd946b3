// Stands in for Jetpack Compose (androidx.compose.ui.text.style) under the obfuscated package j1:
// k_2 is TextAlign (k_2(value) its constructor), l_2.d TextDecoration.None.
@file:Suppress("ClassName", "FunctionName")

package j1

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

typealias k_2 = TextAlign

object l_2 {
    @JvmField
    val d: TextDecoration = TextDecoration.None
}
