/*
 * Renders one listing item as a Compose Function4 that takes a position, a model, a composer and
 * changed flags. Variant 0 maps through ProductCardModelMapper and draws ProductCardView cards,
 * while any other variant maps through ProductCardDataMapper and draws ProductListingCard; both
 * keep a remembered viewport state. The item's type then picks a product card, a labelled image or
 * a video whose viewport flag is refreshed from dataProvider on each call, and any other type
 * throws q_2(0). In every branch, each T call is matched by a p(false) before the branch returns
 * or throws.
 */
package app.shop.listing

import C.E0_2
import G.G_2
import H.D_2
import Ig.q_2
import L0.i_2
import Uc.b_2
import androidx.compose.foundation.layout.c_2
import app.auth2.ComposeUtils
import app.compose.util.ProductImage
import app.mapping.Mapper
import app.productcard.ProductCardComposables
import app.productcard.ProductCardView
import app.shop.ProductCardDataMapper
import app.shop.ProductCardModelMapper
import app.shop.product.BaseModel
import app.shop.product.ImageItem
import app.shop.product.ProductDetails
import app.shop.product.VideoItem
import app.bridge.k_2
import app.bridge.l_2
import app.bridge.p_2
import learn.LearnVideoRequestFactory
import kotlin.jvm.functions.Function4
import o0.m_2
import ui.X_2
import ui.e0_2
import ui.o0_2
import app.work.FragmentAccess

class ProductItemContent(
    private val mapper: Mapper,
    private val clickHandler: ProductCardTracker,
    private val dataProvider: E0_2,
    private val variant: Int,
) : Function4<Int, BaseModel, l_2, Int, Unit> {

    override fun invoke(pos: Int, item: BaseModel, composer: l_2, changed: Int) {
        // variant is fixed at construction, so mapper and dataProvider must match it: a
        // ProductCardModelMapper and a G_2 for 0, or a ProductCardDataMapper and a D_2 otherwise.
        // dataProvider is cast only for video items.
        when (variant) {
            0 -> {
                // In this variant the mapping runs before the remember step; the other variant
                // maps after it.
                val product = (mapper as ProductCardModelMapper).toProductCard(item)
                val composerImpl = composer as p_2
                composerImpl.T(-1814990148)
                var remembered = composerImpl.H()
                // Only when H() returns the k_2.a marker is a new e0_2.b(false) value made and
                // passed to e0; otherwise the value H() returned is reused as viewportState.
                if (remembered === k_2.a) {
                    remembered = e0_2.b(false)
                    composerImpl.e0(remembered)
                }
                val viewportState = remembered as X_2<Any?>
                composerImpl.p(false)
                when (item) {
                    is ProductDetails -> {
                        composerImpl.T(-430024568)
                        // changed shl 6 and 0x380 moves bits 1 to 3 of changed to bits 7 to 9 and
                        // drops the rest; for example, changed = 5 gives 320, and 320 and 0x380 =
                        // 256.
                        ProductCardView.ProductCard(
                            null,
                            product,
                            pos,
                            clickHandler,
                            composerImpl,
                            changed shl 6 and 0x380,
                        )
                        composerImpl.p(false)
                    }

                    is ImageItem -> {
                        composerImpl.T(-429757658)
                        val modifier = c_2.n(c_2.b(m_2.a, 1f))
                        ProductImage(
                            item.image,
                            ComposeUtils.withLabel(modifier, item.label.orEmpty()),
                            i_2.d,
                            composerImpl,
                            384,
                            0,
                        )
                        composerImpl.p(false)
                    }

                    is VideoItem -> {
                        composerImpl.T(-429396353)
                        // isInViewport is written into viewportState on every call, so the video
                        // content is handed the position's current visibility rather than the
                        // first value.
                        val isInViewport =
                            FragmentAccess.isPositionVisible((dataProvider as G_2).h(), pos)
                        val writableViewportState = viewportState as o0_2<Any?>
                        writableViewportState.value = isInViewport
                        LearnVideoRequestFactory.VideoItemContent(
                            ComposeUtils.withLabel(m_2.a, item.label.orEmpty()),
                            item,
                            viewportState,
                            composerImpl,
                            0,
                        )
                        composerImpl.p(false)
                    }

                    else -> {
                        composerImpl.T(-1814987697)
                        composerImpl.p(false)
                        // Items that are neither product, image nor video end here, after
                        // p(false), so the calls stay paired.
                        throw q_2(0)
                    }
                }
            }

            else -> {
                val composerImpl = composer as p_2
                composerImpl.T(-857692078)
                var remembered = composerImpl.H()
                if (remembered === k_2.a) {
                    remembered = e0_2.b(false)
                    composerImpl.e0(remembered)
                }
                val viewportState = remembered as X_2<Any?>
                composerImpl.p(false)
                // Here the mapping happens after the remembered state and for every item type,
                // including images and videos.
                val product = (mapper as ProductCardDataMapper).toProductCardDataModel(item)
                when (item) {
                    is ProductDetails -> {
                        composerImpl.T(-818513961)
                        ProductCardComposables.ProductListingCard(
                            null,
                            product,
                            pos,
                            clickHandler,
                            composerImpl,
                            changed shl 6 and 0x380,
                        )
                        composerImpl.p(false)
                    }

                    is ImageItem -> {
                        composerImpl.T(-818251608)
                        // Images here use i_2.c and a modifier from c_2.c, where variant 0 uses
                        // i_2.d and c_2.n over c_2.b(m_2.a, 1f).
                        val modifier = c_2.c(m_2.a, b_2.w(composerImpl, 2131166122))
                        ProductImage(
                            item.image,
                            ComposeUtils.withLabel(modifier, item.label.orEmpty()),
                            i_2.c,
                            composerImpl,
                            384,
                            0,
                        )
                        composerImpl.p(false)
                    }

                    is VideoItem -> {
                        composerImpl.T(-817882615)
                        // Uses isPositionVisibleInList over D_2.g(), where variant 0 uses
                        // isPositionVisible over G_2.h().
                        val isInViewport =
                            FragmentAccess.isPositionVisibleInList((dataProvider as D_2).g(), pos)
                        val writableViewportState = viewportState as o0_2<Any?>
                        writableViewportState.value = isInViewport
                        LearnVideoRequestFactory.VideoItemContent(
                            ComposeUtils.withLabel(m_2.a, item.label.orEmpty()),
                            item,
                            viewportState,
                            composerImpl,
                            0,
                        )
                        composerImpl.p(false)
                    }

                    else -> {
                        composerImpl.T(-857688280)
                        composerImpl.p(false)
                        // Same rule as in variant 0: unknown item types throw only after p(false).
                        throw q_2(0)
                    }
                }
            }
        }
    }
}
