// Stands in for Jetpack Compose: the tree's readable app.auth2.ComposeUtils (a content description
// or test tag on a modifier, and the theme wrapper that runs its content), and the learn tag videos
// composable R8 merged in (LearnTagsContent; its body is in src/main/java/app/auth2).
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

    /** A learn tag's videos (items, tag, list state, video click callbacks, tracker, composer,
     *  changed): the app's composable R8 merged in here, [app.auth2.learnTagVideos]. */
    @JvmStatic
    fun LearnTagsContent(
        items: java.util.ArrayList<*>,
        tag: com.elvalin.magic.learn.domain.LearnTag,
        listState: androidx.compose.foundation.lazy.LazyListState,
        onVideoClick: Function2<Any?, Any?, Any?>,
        tracker: app.media2.VideoTracker?,
        composer: Composer?,
        changed: Int,
    ) = learnTagVideos(items, tag, listState, onVideoClick, tracker)
}
