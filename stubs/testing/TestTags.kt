// Stands in for Compose UI's Modifier.testTag under the readable name the tree's compiled composables use
// (testing.TestTags.testTag).
package testing

import androidx.compose.ui.platform.testTag

object TestTags {
    @JvmStatic
    fun testTag(modifier: o0.p_2, tag: String): o0.p_2 = modifier.testTag(tag)
}
