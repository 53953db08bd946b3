// Stands in for Jetpack Compose's Modifier.testTag (androidx.compose.ui.platform) under the readable
// name app.sheet.SheetContent calls it by: styled(modifier, tag) tags the modifier for tests.
package app.ui.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

object ModifierStyles {
    fun styled(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
