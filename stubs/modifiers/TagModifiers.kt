// Stands in for Jetpack Compose's Modifier.testTag under the readable name util.HelpSection calls it by: tagged(modifier, tag).
package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

object TagModifiers {
    @JvmStatic
    fun tagged(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
