// Stands in for Jetpack Compose: the tree's readable app.ui.util.ComposeUtils (testTag).
package app.ui.util

import androidx.compose.ui.platform.TestTagElement

object ComposeUtils {
    @JvmStatic
    fun testTag(modifier: o0.p_2, tag: String): o0.p_2 = modifier.then(TestTagElement(tag))
}
