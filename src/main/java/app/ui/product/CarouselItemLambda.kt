/*
 * Composable lambda for the carousel item at the head of the inline widget list. Unless the change
 * flags and the composer check allow a skip, it reads the Android Context from the composition
 * locals and draws ProductCarouselContent. It passes the section's products, the tracker, the
 * click and scroll state, and a Source built from the section title.
 */
package app.ui.product

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.carousel.CarouselMapper
import app.featureflags.ReviewState
import app.model2.AlignmentPosition
import app.shop.listing.ProductCardTracker
import app.ui.util.ComposeUtils
import app.bridge.h0_2
import app.bridge.l_2
import app.bridge.p_2
import com.elvalin.magic.shop.data.Source

class CarouselItemLambda(
    private val section: CarouselMapper?,
    private val callbacks: ProductCardTracker,
    private val onItemClick: (Int) -> Unit,
    private val scrollState: h0_2,
    private val navigator: ReviewState,
) : Vg.l_2 {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as l_2
        val changed = (o2 as Number).toInt()
        // Skip when nothing this item reads has changed.
        if ((changed and 0x11) == 16 && (composer as p_2).x()) {
            composer.N()
        } else {
            val modifier = ComposeUtils.testTag(o0.m_2.a, "carousel")
            val composerImpl = composer as p_2
            val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            val section = this.section
            val products = section?.products
            // A null section gives null products and an empty title, and the carousel is still
            // drawn.
            val title = section?.title ?: ""
            // Every item built here uses the MAIN alignment position in its Source.
            val position = AlignmentPosition.MAIN.position
            ProductCarousel.ProductCarouselContent(modifier, context, products, callbacks, onItemClick, null, scrollState, Source(title, "carousel", position), navigator, composerImpl, 0)
        }
        return Unit
    }
}
