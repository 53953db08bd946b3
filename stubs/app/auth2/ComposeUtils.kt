// Stands in for Jetpack Compose: the tree's readable app.auth2.ComposeUtils (a content description
// or test tag on a modifier, and the theme wrapper that runs its content).
package app.auth2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.HostComposition
import androidx.compose.ui.platform.TestTagElement
import androidx.compose.ui.semantics.SemanticsModifier

object ComposeUtils {
    /** semantics { contentDescription = label } */
    @JvmStatic
    fun withLabel(modifier: o0.p_2, label: String): o0.p_2 =
        modifier.then(SemanticsModifier(false) { node.contentDescription = label })

    /** testTag */
    @JvmStatic
    fun withTag(modifier: o0.p_2, tag: String): o0.p_2 = modifier.then(TestTagElement(tag))

    /** The theme wrapper: runs the content (theming draws nothing here). */
    @JvmStatic
    fun wrap(content: Function2<*, *, *>, composer: Composer, changed: Int) = HostComposition.invokeContent(content, composer)

    /** The theme wrapper: runs the content (theming draws nothing here). */
    @JvmStatic
    fun wrapContent(content: Function2<*, *, *>, composer: Composer, changed: Int) = HostComposition.invokeContent(content, composer)
}
