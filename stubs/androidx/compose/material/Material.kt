// Stands in for Jetpack Compose Material (androidx.compose.material): Icon and ButtonDefaults as
// Material 3 records them.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    androidx.compose.material3.Icon(painter, contentDescription, modifier, tint)

object ButtonDefaults {
    val IconSize: Dp = 18.dp
    val IconSpacing: Dp = 8.dp
}
