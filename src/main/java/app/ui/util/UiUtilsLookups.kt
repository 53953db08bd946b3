package app.ui.util

import android.view.View
import android.view.ViewGroup
import com.elvalin.common.domain.ImageData
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The view and component look-ups the generated bindings and the screens call (the rest of this
 * package's helpers stand in UiUtils.kt).
 */
object UiUtils {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findChildViewById(view: View, id: Int): T? = findViewInChildren(view, id) as T?

    @JvmStatic
    fun findChild(view: View, id: Int): View? = findViewInChildren(view, id)

    @JvmStatic
    fun findChildView(view: View, id: Int): View? = findViewInChildren(view, id)

    @JvmStatic
    fun <T> castComponent(entryPoint: Class<T>, component: Any): T = getEntryPoint(entryPoint, component)

    @JvmStatic
    fun sanitizeScreenName(screenName: String?, name: String): String = app.flow.sanitizeScreenName(screenName, name)

    // Shows an image's source in the view, with its alt text as the content description.
    @JvmStatic
    fun setImage(data: ImageData?, imageView: android.widget.ImageView) {
        imageView.contentDescription = data?.alt
        com.bumptech.glide.Glide.with(imageView).load(data?.imageSource).into(imageView)
    }

    /** ThemedImage in the compiled form the restart lambdas call (the composer and mask are not needed). */
    @JvmStatic
    fun ThemedImage(text: String, data: com.elvalin.common.domain.content.ThemeData?, textStyle: app.enums.Alignment, modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer?, changed: Int) =
        app.ui.util.ThemedImage(text, data, textStyle, modifier)

    /** A content page's text widget (text, theme, alignment) as app.question.LazyItemContent calls it: [ThemedImage]. */
    @JvmStatic
    fun HeaderSection(text: String?, data: com.elvalin.common.domain.content.ThemeData?, textStyle: app.enums.Alignment, modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer?, changed: Int) =
        app.ui.util.ThemedImage(text.orEmpty(), data, textStyle, modifier)

    /** ErrorMessage in the compiled form the restart lambdas call (the composer and mask are not needed). */
    @JvmStatic
    fun ErrorMessage(text: String, buttonText: String, modifier: androidx.compose.ui.Modifier, onReload: Function0<*>, composer: androidx.compose.runtime.Composer?, changed: Int) =
        app.ui.util.ErrorMessage(text, buttonText, modifier) { onReload.invoke() }

    /**
     * A learn media card in the compiled form ComposableBlock kind 6 re-runs (modifier, media, index,
     * click handler, tag, composer, changed): the media's title, its image's alt text as the
     * description; a tap hands the media and the tag to [onClick] (as DispatchedActionThunk kind 10 does).
     */
    @JvmStatic
    fun MediaCard(
        modifier: androidx.compose.ui.Modifier?,
        media: com.elvalin.magic.learn.domain.MediaInfo,
        index: Int,
        onClick: Function2<*, *, *>,
        tag: com.elvalin.magic.learn.domain.LearnTag?,
        composer: androidx.compose.runtime.Composer?,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val click = onClick as Function2<Any?, Any?, Any?>
        androidx.compose.ui.node.emitNode("MediaCard", modifier ?: androidx.compose.ui.Modifier, {
            text = media.title
            media.image?.alt?.let { contentDescription = it }
            this.onClick = { click.invoke(media, tag) }
        })
    }
}

fun findViewInChildren(view: View, id: Int): View? {
    if (view !is ViewGroup) {
        return null
    }
    val childCount = view.childCount
    for (i in 0 until childCount) {
        // The view itself is not searched. Children are searched in index order, each including
        // its own descendants, and the first match wins.
        val found = view.getChildAt(i).findViewById<View>(id)
        if (found != null) {
            return found
        }
    }
    return null
}

fun <T> getEntryPoint(entryPoint: Class<T>, component: Any): T {
    // Component managers are unwrapped recursively until a generated component is reached.
    if (component is GeneratedComponent) {
        return entryPoint.cast(component)
    }
    if (component !is GeneratedComponentManager<*>) {
        throw IllegalStateException(
            "Given component holder " + component.javaClass.toString() +
                " does not implement " + GeneratedComponent::class.java.toString() +
                " or " + GeneratedComponentManager::class.java.toString()
        )
    }
    return getEntryPoint(entryPoint, component.generatedComponent())
}

