// The hero-image carousel's (app.ui2.ComposeUiHelpers.ProductCarousel) lambdas under the names the
// decompiled code gives them: b_2 the effect that reports each page the pager settles on ("content.view"
// with the banner's and the image's context, as the click reports "content.select"), c_2 one page: the
// image at the carousel's aspect ratio, whose click goes through heroBannerClick.
@file:Suppress("ClassName")

package i9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.LifecycleOwner
import analytics.schema.EventSchemas
import app.analytics.AnalyticsProvider
import app.bridge2.HeroImageStyle
import app.herocarousel.model.HeroCarouselImage
import app.model2.AlignmentPosition
import app.productcard.heroBannerClick
import app.ui2.ComposeUiHelpers
import image.NetworkImage
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Effect body that reports the page the pager settles on; it needs the same list the pager shows
 * so a page index maps to its image.
 */
class b_2(
    private val pagerState: PagerState,
    private val analyticsProvider: AnalyticsProvider?,
    private val lifecycleOwner: LifecycleOwner,
    private val list: List<*>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits the current page at once, then only when it changes, so a pager
        // resting on page 2 reports once, not once per recomposition; collect does not return, so
        // this runs until the effect's scope is cancelled.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            val item = list.getOrNull(page) as? HeroCarouselImage ?: return@collect
            // Two contexts go with each event: the hero banner feature at the MAIN position, and
            // the item's own payload built from its page and the page count, such as page 1 of 3.
            val payloads = arrayListOf(
                EventSchemas.featureContext("hero banner", "carousel", AlignmentPosition.MAIN.position),
                ComposeUiHelpers.itemPayload(item, page, pagerState.pageCount),
            )
            // With no analytics provider, or one without a tracker, the view is not reported.
            analyticsProvider?.tracker?.trackInteraction("content.view", contextList = payloads, lifecycleOwner = lifecycleOwner)
        }
    }
}

@Suppress("UNCHECKED_CAST")
class c_2(
    private val list: List<*>,
    private val ratio: Float,
    private val itemClickedCallback: Function1<Any?, Unit>,
    private val analyticsProvider: AnalyticsProvider,
    private val lifecycleOwner: LifecycleOwner,
    private val pagerState: PagerState,
    private val style: HeroImageStyle,
) : (Any?, Any?, Composer, Int) -> Unit {
    /**
     * The pager passes the page untyped; it must be an Int or the cast throws.
     */
    override fun invoke(pagerScope: Any?, page: Any?, composer: Composer, changed: Int) {
        val index = page as Int
        // Unlike the view reporter, which skips pages past the list's end, this index must lie
        // inside the list.
        val item = list[index] as HeroCarouselImage
        // The title is preferred over the alt text as the description; the click hands the item,
        // its index and the pager state to heroBannerClick.
        NetworkImage(
            item.image?.imageSource,
            item.image?.title ?: item.image?.alt,
            Modifier.fillMaxWidth().aspectRatio(ratio).testTag("hero_image")
                .clickable { heroBannerClick(itemClickedCallback as (HeroCarouselImage) -> Unit, item, analyticsProvider, lifecycleOwner, index, pagerState) },
            style.contentScale,
        )
    }
}
